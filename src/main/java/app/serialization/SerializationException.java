package app.serialization;

/**
 * Exception for failures during serialization.
 */
public class SerializationException extends IllegalArgumentException {
    /**
     * Creates an instance of this exception with the given diagnostics message.
     * @param message the diagnostics message.
     */
    public SerializationException(String message) {
        // As an IllegalArgumentException, this is also caught by handlers for that type.
        super(message);
    }

    /**
     * Creates an instance of this exception with the given diagnostics message and cause.
     * @param message the diagnostics message.
     * @param cause the source exception.
     */
    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
