/*
 * Bases the string form and the hash on the runtime class's simple name, so every instance of one
 * subclass hashes alike.
 */
package app.serial;

/** Kind of a serial descriptor; subclasses are singletons named by their class. */
public abstract class DescriptorKind {

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
