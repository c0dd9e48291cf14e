/*
 * Holds the serial name of a type, fixed at construction.
 */
package serialization;

/** Describes a serialized type. */
public final class TypeDescriptor {
    public final String serialName;

    public TypeDescriptor(String serialName) {
        this.serialName = serialName;
    }
}
