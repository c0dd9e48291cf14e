/*
 * An immutable error code and message, both set once. toString prints them, e.g. InitError{code=5,
 * message=timeout}.
 */
package ads.network;

/**
 * Why an ad network failed to start: an error code and a message.
 */
public class InitError {
    public final int code;
    public final String message;

    public InitError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "InitError{code=" + code + ", message=" + message + '}';
    }
}
