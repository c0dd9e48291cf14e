/*
 * e throws ka.v0_2.a(message, null) when expression is false; otherwise it does nothing.
 */
package w1;

/** Checks on parsed input. */
public final class a_2 {
    private a_2() {
    }

    public static void e(boolean expression, String message) throws ka.v0_2 {
        if (!expression) {
            throw ka.v0_2.a(message, null);
        }
    }
}
