/*
 * Maps a data codeword count to the first capacity in a non-decreasing table that fits it. A count
 * above the last entry throws.
 */
package app.codec;

/** A Data Matrix symbol size, by the number of data codewords it holds. */
public final class CapacityInfo {
    private static final int[] CAPACITIES = {
        3, 5, 8, 10, 12, 16, 18, 22, 22, 30, 32, 36, 44, 49, 62, 86, 114, 144, 174, 204, 280, 368, 456, 576, 696,
        816, 1050, 1304, 1558
    };

    public final int capacity;

    public CapacityInfo(int capacity) {
        this.capacity = capacity;
    }

    /** The smallest symbol that holds the given number of data codewords. */
    public static CapacityInfo lookup(int dataCodewords) {
        // For 20 codewords the scan passes 3 through 18 and returns 22; a count of 1559 or more
        // falls through and throws.
        for (int capacity : CAPACITIES) {
            if (dataCodewords <= capacity) {
                return new CapacityInfo(capacity);
            }
        }
        throw new IllegalArgumentException(
                "Can't find a symbol arrangement that matches the message. Data codewords: " + dataCodewords);
    }
}
