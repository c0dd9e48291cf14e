/*
 * Mutable set of three offload flags that converts into either of two audio-info objects. Both
 * conversions refuse the state where a secondary flag is true while primaryFormatSupported is
 * false. isOffloadEnabled is true only when the primary flag and at least one secondary flag are
 * set.
 */
package app.config;

import app.audio.GifHolder;

import com.google.android.gms.internal.ads.rt1;

final public class OffloadSupport {

    public boolean primaryFormatSupported;
    public boolean secondaryOffloadA;
    public boolean secondaryOffloadB;

    public GifHolder toAudioInfo() {
        // For example (false, true, false) throws here, while (false, false, false) and (true,
        // true, false) pass.
        if (!primaryFormatSupported
                && (secondaryOffloadA || secondaryOffloadB)) {
            throw new IllegalStateException(
                    "Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new GifHolder(this);
    }

    public OffloadSupport(
            boolean primaryFormatSupported, boolean secondaryOffloadA, boolean secondaryOffloadB) {
        this.primaryFormatSupported = primaryFormatSupported;
        this.secondaryOffloadA = secondaryOffloadA;
        this.secondaryOffloadB = secondaryOffloadB;
    }

    public boolean isOffloadEnabled() {
        return (this.secondaryOffloadB || this.secondaryOffloadA) && this.primaryFormatSupported;
    }

    public rt1 toLegacyAudioInfo() {
        if (!primaryFormatSupported
                && (secondaryOffloadA || secondaryOffloadB)) {
            throw new IllegalStateException(
                    "Secondary offload attribute fields are true but primary isFormatSupported is false");
        }
        return new rt1(this);
    }

    /**
     * Leaves all three flags false, which passes the conversion checks.
     */
    public OffloadSupport() {}
}
