/*
 * A static helper that builds a list from the tail of an array.
 */
package lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListHelper {
    private ListHelper() {
    }

    /** A new list of the values from index start on; name names the argument in the error for null. */
    public static List<Object> toList(Object[] checked, String name, Object[] values, int start) {
        // Only checked is tested for null, and the error message names the argument given as name.
        if (checked == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        // values [a, b, c] with start 1 gives [b, c]. start equal to the length gives an empty
        // list, and start past the length throws IndexOutOfBoundsException. The result is a new,
        // resizable list.
        return new ArrayList<>(Arrays.asList(values).subList(start, values.length));
    }
}
