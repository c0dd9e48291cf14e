/*
 * One callback per failed load, given its ErrorInfo; nothing is returned.
 */
package ads.core;

import app.logging.ErrorInfo;

/** Hears that an ad load failed. */
public interface EditorActionListener {
    void handleError(ErrorInfo error);
}
