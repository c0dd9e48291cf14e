/*
 * Copies the three offload flags of an OffloadSupport into final fields when constructed.
 */
package app.audio;

import app.config.OffloadSupport;

/** Whether a format can be played with audio offload, and with which extras. */
public final class GifHolder {
    /**
     * Its flags are whatever a newly constructed OffloadSupport holds.
     */
    public static final GifHolder UNSUPPORTED = new GifHolder(new OffloadSupport());

    public final boolean isFormatSupported;
    public final boolean isGaplessSupported;
    public final boolean isSpeedChangeSupported;

    public GifHolder(OffloadSupport support) {
        this.isFormatSupported = support.primaryFormatSupported;
        this.isGaplessSupported = support.secondaryOffloadA;
        this.isSpeedChangeSupported = support.secondaryOffloadB;
    }
}
