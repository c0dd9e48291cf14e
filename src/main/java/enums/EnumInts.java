/*
 * valuesOf(3) gives {1, 2, 3}, and ordinalOf maps a value back, e.g. 3 to 2. Zero is never
 * produced, and throw null raises a NullPointerException for it.
 */
package enums;

/** Enums kept as ints: constant i of an enum of n constants is i + 1. */
public final class EnumInts {
    private EnumInts() {
    }

    public static int[] valuesOf(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinalOf(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
