/*
 * Implementations get one ErrorInfo per failed load and return nothing.
 */
package ads.core;

import app.logging.ErrorInfo;

/**
 * Told when a load fails.
 */
public interface FailureCallback {
    void onFailure(ErrorInfo error);
}
