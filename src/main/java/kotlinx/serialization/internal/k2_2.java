/*
 * Wraps another descriptor so that it reports itself nullable and adds a "?" to its serial name.
 * Every other query, meaning kind, inline flag, elements and annotations, goes to the wrapped
 * descriptor unchanged, so both describe the same structure.
 */
package kotlinx.serialization.internal;

import java.util.List;

import app.serial.DescriptorKind;
import app.serial.SerialDescriptor;

/**
 * The nullable form of a descriptor: its name ends in "?" and it is nullable.
 */
public final class k2_2 implements SerialDescriptor {
    /**
     * Public and final, so the wrapped descriptor can be read back but not replaced.
     */
    public final SerialDescriptor original;

    public k2_2(SerialDescriptor original) {
        this.original = original;
    }

    @Override
    public String getSerialName() {
        // A name "Int" becomes "Int?". Nothing checks whether original is already nullable, so
        // wrapping a wrapper would give "Int??".
        return original.getSerialName() + "?";
    }

    @Override
    public boolean isNullable() {
        // Always true, whatever original.isNullable() returns.
        return true;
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
