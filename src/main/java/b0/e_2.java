/*
 * Formats a string from the first count arguments; a count above the array's length pads with
 * nulls.
 */
package b0;

import java.util.Arrays;

public final class e_2 {
    private e_2() {
    }

    /** String.format over the first count arguments. */
    public static String r(Object[] args, int count, String format, String label) {
        return String.format(format, Arrays.copyOf(args, count));
    }
}
