/*
 * Stores the bits row by row in one boolean array; set can only turn a bit on.
 */
package bitmatrix;

/** A two-dimensional matrix of bits; true is a dark module. */
public final class BitGrid {
    public final int width;
    public final int height;
    private final boolean[] bits;

    public BitGrid(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        // Cell (x, y) sits at y * width + x: in a grid 5 wide, (2, 3) is index 17.
        return bits[y * width + x];
    }

    public void set(int x, int y) {
        bits[y * width + x] = true;
    }
}
