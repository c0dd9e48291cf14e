// Stand-in for Firebase Remote Config's FirebaseRemoteConfigServerException of the realtime stream.
package errors;

public class RealtimeServerException extends Exception {
    public final int httpStatusCode;
    public final int code;

    public RealtimeServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
