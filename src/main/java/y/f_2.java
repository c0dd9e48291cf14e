/*
 * e(3) returns {1, 2, 3}. A count of 0 gives an empty array, and a negative count throws
 * NegativeArraySizeException.
 */
package y;

public final class f_2 {
    private f_2() {
    }

    /** The ordinal values 1..count of an enum kept as ints. */
    public static int[] e(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
