/*
 * Checked, so callers must catch or declare it; it only wraps a cause.
 */
package app.ads;

/**
 * Thrown when the ads module cannot be loaded.
 */
public class AdsException extends Exception {
    public AdsException(Throwable cause) {
        super(cause);
    }
}
