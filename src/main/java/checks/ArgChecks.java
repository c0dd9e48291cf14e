/*
 * Null check that throws with the given message and otherwise returns its argument, so it can wrap
 * a value inline in an assignment.
 */
package checks;

/** Argument checks. */
public final class ArgChecks {
    private ArgChecks() {
    }

    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
