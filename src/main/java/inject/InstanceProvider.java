/*
 * Declares get, which hands back the one instance an implementation holds.
 */
package inject;

/** Gives the instance it holds. */
public interface InstanceProvider {
    Object get();
}
