/*
 * Exception whose message joins the status code and message with a colon. Example: Status(404,
 * null) gives "404: ".
 */
package kd;

/**
 * A failed call carrying the status the service answered with.
 */
public class StatusException extends Exception {

    public final Status status;

    public StatusException(Status status) {
        super(status.code + ": " + (status.message == null ? "" : status.message));
        this.status = status;
    }

    public static final class Status {
        public final int code;

        public final String message;

        public Status(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
