/*
 * Declares get, the single call through which a provider yields an instance.
 */
package inject;

/** Provides an instance. */
public interface Provider {
    Object get();
}
