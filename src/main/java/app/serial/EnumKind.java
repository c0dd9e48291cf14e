/*
 * Holds one shared descriptor kind instance and declares nothing else.
 */
package app.serial;

public final class EnumKind extends DescriptorKind {

    public static final EnumKind INSTANCE = new EnumKind();
}
