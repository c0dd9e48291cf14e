/*
 * A sequential reader over a byte array. Reads and skips move the position forward, and the count
 * of bytes left is the limit minus the position.
 */
package w1;

/** A byte array read from a position up to a limit (ParsableByteArray). */
public class j_2 {
    public byte[] a = new byte[0];
    public int b;
    public int c;

    public void D(byte[] data, int limit) {
        a = data;
        c = limit;
        b = 0;
    }

    public void F(int position) {
        b = position;
    }

    public int a() {
        return c - b;
    }

    public int g() {
        // Reads four bytes big-endian, so bytes 12 34 56 78 give 0x12345678, and advances the
        // position by four. The caller must ensure a() is at least 4 first.
        return ((a[b++] & 0xFF) << 24) | ((a[b++] & 0xFF) << 16) | ((a[b++] & 0xFF) << 8) | (a[b++] & 0xFF);
    }

    public void G(int bytes) {
        b += bytes;
    }
}
