/*
 * Decorates a serial descriptor. Every query goes straight to the original except the serial name,
 * which has the captured class appended. Because DescriptorRef prints its class's name, one
 * original wrapped for different classes gives distinct names.
 */
package app.serial;

import java.util.List;

import app.reflect.DescriptorRef;

/**
 * A descriptor together with the class it was captured for; everything else is the original's.
 */
public final class WrappedDescriptor implements SerialDescriptor {
    public final SerialDescriptor original;
    public final DescriptorRef ref;

    public WrappedDescriptor(SerialDescriptor original, DescriptorRef ref) {
        this.original = original;
        this.ref = ref;
    }

    @Override
    public String getSerialName() {
        // For example, original name "Base" and class a.Foo give "Base(a.Foo)".
        return original.getSerialName() + "(" + ref + ")";
    }

    @Override
    public boolean isNullable() {
        return original.isNullable();
    }

    @Override
    public DescriptorKind getKind() {
        return original.getKind();
    }

    @Override
    public boolean isInline() {
        return original.isInline();
    }

    @Override
    public int getElementsCount() {
        return original.getElementsCount();
    }

    @Override
    public String getElementName(int index) {
        return original.getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return original.getElementIndex(name);
    }

    @Override
    public boolean isElementOptional(int index) {
        return original.isElementOptional(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        // Element descriptors come back unwrapped, so only this top level carries the class in its
        // name.
        return original.getElementDescriptor(index);
    }

    @Override
    public List getElementAnnotations(int index) {
        return original.getElementAnnotations(index);
    }

    @Override
    public List getAnnotations() {
        return original.getAnnotations();
    }
}
