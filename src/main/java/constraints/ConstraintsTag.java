/*
 * Holds one log tag string; the private constructor blocks instances.
 */
package constraints;

public final class ConstraintsTag {
    public static final String tag = "ConstraintsCmdHandler";

    private ConstraintsTag() {
    }
}
