/*
 * get returns the wrapped value untyped, so callers cast it.
 */
package wrappers;

/** Wraps one value. */
public interface ValueWrapper {
    Object get();
}
