/*
 * A checked exception for a failed session that carries only a message.
 */
package f2;

/** A failure of the current session. */
public class SessionException extends Exception {
    public SessionException(String message) {
        super(message);
    }
}
