/*
 * get returns a plain Object, so callers cast it to the type they expect.
 */
package encoding;

/**
 * Supplies a value on each call, like a javax.inject.Provider.
 */
public interface ValueSource {

    Object get();
}
