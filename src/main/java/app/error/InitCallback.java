/*
 * Receives one of two initialization outcomes: failure with error info, or success.
 */
package app.error;

import app.logging.ErrorInfo;

public interface InitCallback {
    void onInitFailed(ErrorInfo errorInfo);

    void onInitSuccess();
}
