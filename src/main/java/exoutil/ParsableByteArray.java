/*
 * Reads sequentially from data; every read advances position by the bytes consumed. Reads do not
 * compare against limit, so callers use bytesLeft to stay in range. Reading past the array end
 * throws an IndexOutOfBoundsException.
 */
package exoutil;

import java.nio.charset.Charset;

/** A byte array read from a position. */
public class ParsableByteArray {
    public byte[] data;
    public int position;
    public int limit;

    /**
     * Starts empty: limit 0, so bytesLeft is 0.
     */
    public ParsableByteArray() {
        this.data = new byte[0];
    }

    public ParsableByteArray(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        // Masking gives 0 to 255: byte 0xFF reads as 255, not -1.
        return data[position++] & 0xFF;
    }

    public String readString(int length, Charset charset) {
        String result = new String(data, position, length, charset);
        position += length;
        return result;
    }

    public int readInt() {
        // Big-endian and signed: bytes FF FF FF FE give -2.
        return (data[position++] & 0xFF) << 24 | (data[position++] & 0xFF) << 16
                | (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }
}
