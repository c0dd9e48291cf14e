/*
 * Empty abstract descriptor kind, extended by polymorphic kinds such as ContextualKind.
 */
package app.serial;

public abstract class PolymorphicKind extends DescriptorKind {
}
