/*
 * Checked exception that keeps a message together with the underlying cause.
 */
package support;

public final class WrappedException extends Exception {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
