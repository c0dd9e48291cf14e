/*
 * Header reads: skip bytes, fill an array, or read one byte or an unsigned 16-bit value.
 */
package imageheader;

import java.io.IOException;

/** Reads the bytes of an image header. */
public interface ByteReader {
    long skip(long n) throws IOException;

    int readFully(int byteCount, byte[] target) throws IOException;

    short readByte() throws IOException;

    int readUint16() throws IOException;
}
