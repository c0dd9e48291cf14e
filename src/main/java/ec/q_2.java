/*
 * Wraps byte array a with read position b and limit c. B keeps the existing array when it already
 * holds limit bytes, E moves b, and u reads four bytes.
 */
package ec;

/** A byte array read from a position up to a limit (ParsableByteArray). */
public class q_2 {
    public byte[] a;
    public int b;
    public int c;

    public q_2(int limit) {
        this.a = new byte[limit];
        this.c = limit;
    }

    /** Resets to a zeroed limit, growing the array if needed. */
    public void B(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        b = 0;
        c = limit;
    }

    public void E(int position) {
        b = position;
    }

    public long u() {
        // Big-endian and unsigned: bytes 00 00 01 02 give 258, and b advances by 4.
        return ((a[b++] & 0xFFL) << 24) | ((a[b++] & 0xFFL) << 16) | ((a[b++] & 0xFFL) << 8) | (a[b++] & 0xFFL);
    }
}
