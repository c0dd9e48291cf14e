/*
 * Checked exception whose message is error.toString(), so a null ErrorInfo fails in the
 * constructor.
 */
package sdk;

import app.logging.ErrorInfo;

/** A load failure with its error code and message. */
public final class LoadException extends Exception {
    public final ErrorInfo error;

    public LoadException(ErrorInfo error) {
        super(error.toString());
        this.error = error;
    }
}
