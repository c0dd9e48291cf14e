/*
 * Empty abstract base for primitive descriptor kinds such as NumericKind.
 */
package app.serial;

public abstract class PrimitiveKind extends DescriptorKind {
}
