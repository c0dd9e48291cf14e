/*
 * A checked exception whose int errorCode is fixed at construction, next to the message and cause.
 */
package player;

/**
 * An error that stopped playback, with its error code.
 */
public class PlayerError extends Exception {
    public final int errorCode;

    public PlayerError(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
