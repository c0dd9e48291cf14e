/*
 * Wraps a Class so that it prints as its binary name, for example "a.Outer$Inner" for a nested
 * class.
 */
package app.reflect;

/**
 * The class that a serial descriptor was captured for.
 */
public final class DescriptorRef {
    public final Class<?> type;

    public DescriptorRef(Class<?> type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return type.getName();
    }
}
