/*
 * Signals unreadable stored data as an IOException that carries the underlying cause.
 */
package app.storage;

import java.io.IOException;

/** Thrown when stored data cannot be read back. */
public class CorruptionException extends IOException {
    public CorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
