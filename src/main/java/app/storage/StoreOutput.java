/*
 * A single-method sink that a serializer writes a value's bytes into; writing may throw
 * IOException.
 */
package app.storage;

import java.io.IOException;

/** Where a serializer writes the bytes of one stored value. */
public interface StoreOutput {
    void write(byte[] bytes) throws IOException;
}
