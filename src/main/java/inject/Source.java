/*
 * Declares get, which supplies a value each time it is called.
 */
package inject;

/** Supplies a value on each get. */
public interface Source {
    Object get();
}
