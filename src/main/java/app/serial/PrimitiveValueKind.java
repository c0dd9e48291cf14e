/*
 * Provides nine distinct shared instances of a structure descriptor kind. The class declares no
 * fields of its own, so nothing in it tells the instances apart beyond their references.
 */
package app.serial;

public final class PrimitiveValueKind extends StructureKind {

    public static final PrimitiveValueKind KIND_ONE = new PrimitiveValueKind();
    public static final PrimitiveValueKind KIND_TWO = new PrimitiveValueKind();
    public static final PrimitiveValueKind KIND_THREE = new PrimitiveValueKind();
    public static final PrimitiveValueKind KIND_FOUR = new PrimitiveValueKind();
    public static final PrimitiveValueKind KIND_FIVE = new PrimitiveValueKind();
    public static final PrimitiveValueKind KIND_SIX = new PrimitiveValueKind();
    public static final PrimitiveValueKind KIND_SEVEN = new PrimitiveValueKind();
    public static final PrimitiveValueKind KIND_EIGHT = new PrimitiveValueKind();
    public static final PrimitiveValueKind KIND_NINE = new PrimitiveValueKind();
}
