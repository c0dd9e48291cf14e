/*
 * Empty abstract base for structure kinds such as PrimitiveValueKind.
 */
package app.serial;

public abstract class StructureKind extends DescriptorKind {
}
