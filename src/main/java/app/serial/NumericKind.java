/*
 * Holds two shared primitive descriptor kind instances and declares no other members.
 */
package app.serial;

public final class NumericKind extends PrimitiveKind {

    public static final NumericKind PRIMARY = new NumericKind();
    public static final NumericKind SECONDARY =
            new NumericKind();
}
