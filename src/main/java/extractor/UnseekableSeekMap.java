/*
 * Stores only durationUs, fixed at construction.
 */
package extractor;

/** Seek map of a stream that can only be read from the start. */
public final class UnseekableSeekMap implements SeekMap {
    public final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }
}
