/*
 * Gives access to a loaded resource as an untyped Object through get.
 */
package resource;

/** Holds a loaded resource. */
public interface ResourceHolder {
    Object get();
}
