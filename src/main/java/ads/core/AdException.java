/*
 * Checked exception that carries a message together with the underlying cause.
 */
package ads.core;

public final class AdException extends Exception {
    public AdException(String s, Throwable throwable) {
        super(s, throwable);
    }
}
