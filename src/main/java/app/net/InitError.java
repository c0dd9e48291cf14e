/*
 * Immutable pair of an HTTP status code and the response body, which may be null.
 */
package app.net;

/**
 * What an HTTP request gave back: the status code and the body text (null when there was none).
 */
public final class InitError {
    public final int code;
    public final String body;

    public InitError(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
