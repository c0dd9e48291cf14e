/*
 * Pairs a byte array with a separate int length, both public and mutable.
 */
package ads.core;

public final class ByteChunk
{

    public byte bytes[];
    public int length;
}
