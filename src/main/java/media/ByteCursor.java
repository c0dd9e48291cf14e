/*
 * Reads unsigned bytes and big-endian shorts from a byte array, advancing a position that seekTo
 * keeps between 0 and limit.
 */
package media;

/** A byte array read at a position up to a limit. */
public final class ByteCursor {
    public byte[] bytes = MediaUtil.EMPTY_BYTES;
    public int position;
    public int limit;

    /**
     * The array is held, not copied, so later writes to data show through; limit may be smaller
     * than data.length.
     */
    public void wrap(byte[] data, int limit) {
        this.bytes = data;
        this.limit = limit;
        this.position = 0;
    }

    /** Clears the cursor to hold length bytes, growing the array when it is too small. */
    public void resize(int length) {
        if (bytes.length < length) {
            bytes = new byte[length];
        }
        limit = length;
        position = 0;
    }

    public int remaining() {
        return limit - position;
    }

    public void skip(int count) {
        seekTo(position + count);
    }

    public void seekTo(int newPosition) {
        // A position equal to limit is allowed and means nothing remains.
        if (newPosition < 0 || newPosition > limit) {
            throw new IllegalArgumentException();
        }
        position = newPosition;
    }

    public int readUByte() {
        // Reads check only the array's bounds, not limit.
        return bytes[position++] & 0xFF;
    }

    public int readUShort() {
        // Big-endian: bytes 0x01 then 0x02 give 258; masking keeps each byte in 0 to 255, so the
        // result is always 0 to 65535.
        int value = (bytes[position] & 0xFF) << 8 | (bytes[position + 1] & 0xFF);
        position += 2;
        return value;
    }
}
