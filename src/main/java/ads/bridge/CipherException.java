/*
 * Checked exception that keeps the underlying cause of a decryption failure.
 */
package ads.bridge;

/** A stored value could not be decrypted. */
public class CipherException extends Exception {
    public CipherException(String message, Throwable cause) {
        super(message, cause);
    }
}
