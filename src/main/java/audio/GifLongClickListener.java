/*
 * An immutable record of four track settings, set once in the constructor; it has no behavior and
 * does not check the values.
 */
package audio;

/**
 * The configuration of an audio track, as reported to audio listeners.
 */
public final class GifLongClickListener {
    public final int encoding;
    public final int sampleRate;
    public final int channelConfig;
    public final int bufferSize;

    public GifLongClickListener(int encoding, int sampleRate, int channelConfig, int bufferSize) {
        this.encoding = encoding;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.bufferSize = bufferSize;
    }
}
