/*
 * Reads big-endian ints from byte arrays at a given offset.
 */
package app.shared;

final class StartCodes {
    private StartCodes() {
    }

    /** The big-endian int of the four bytes at position. */
    static int readIntAt(int position, byte[] bytes) {
        // Masking each byte with 0xFF prevents sign extension; the bytes 12 34 56 78 give
        // 0x12345678. position + 3 must lie inside the array.
        return (bytes[position] & 0xFF) << 24 | (bytes[position + 1] & 0xFF) << 16
                | (bytes[position + 2] & 0xFF) << 8 | (bytes[position + 3] & 0xFF);
    }
}
