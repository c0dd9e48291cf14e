/*
 * Two counters that start at zero and have no synchronization of their own.
 */
package decoder;

/**
 * Buffer counts of a decoder.
 */
public final class DecoderCounts {
    public int droppedBufferCount;
    public int renderedOutputBufferCount;
}
