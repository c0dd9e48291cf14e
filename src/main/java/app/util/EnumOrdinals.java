/*
 * Converts 1-based state numbers to enum ordinals, so state 3 becomes ordinal 2.
 */
package app.util;

public final class EnumOrdinals {

    private EnumOrdinals() {
    }

    /**
     * States are numbered from 1 in declaration order, so a state's ordinal is one less.
     */
    public static int ordinal(int state) {
        return state - 1;
    }
}
