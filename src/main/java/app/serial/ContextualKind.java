/*
 * Provides four separate shared instances of a polymorphic descriptor kind; the class itself
 * declares no fields or methods.
 */
package app.serial;

public final class ContextualKind extends PolymorphicKind {

    public static final ContextualKind VARIANT_ONE =
            new ContextualKind();
    public static final ContextualKind VARIANT_TWO =
            new ContextualKind();
    public static final ContextualKind VARIANT_THREE =
            new ContextualKind();
    public static final ContextualKind VARIANT_FOUR =
            new ContextualKind();
}
