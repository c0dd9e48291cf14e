/*
 * Holds one shared descriptor kind instance and declares nothing else.
 */
package app.serial;

public final class ObjectKind extends DescriptorKind {

    public static final ObjectKind INSTANCE =
            new ObjectKind();
}
