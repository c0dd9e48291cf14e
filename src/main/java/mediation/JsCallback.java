/*
 * Returns a result to the page; success says whether callbackName is the success callback or the
 * fail callback.
 */
package mediation;

import jsbridge.ResultParams;

/** Sends a call's result back to the web page through its success or fail callback. */
public interface JsCallback {
    void sendResult(boolean success, String callbackName, ResultParams params);
}
