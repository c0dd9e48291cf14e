/*
 * Immutable pair of an HTTP status code and the response body text.
 */
package hooks;

/** The status of an HTTP response: its code and body. */
public final class ResponseStatus {
    public final int code;
    public final String body;

    public ResponseStatus(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
