/*
 * Converts between the 1-based constants of an enumeration and 0-based ordinals, and sent values
 * are the constants themselves.
 */
package state;

/**
 * The 1-based ordinals of an enumeration with a given number of constants.
 */
public final class BackButtonState {

    private BackButtonState() {
    }

    /** For example, 3 gives [1, 2, 3]. */
    public static int[] ordinals(int count) {
        // A count of 0 gives an empty array, and a negative count throws
        // NegativeArraySizeException.
        int[] ordinals = new int[count];
        for (int i = 0; i < count; i++) {
            ordinals[i] = i + 1;
        }
        return ordinals;
    }

    /** The 0-based ordinal of a 1-based constant: 1 gives 0. */
    public static int ordinal(int constant) {
        return constant - 1;
    }

    /** The value sent for a 1-based constant, which is the constant itself. */
    public static int encode(int constant) {
        return constant;
    }
}
