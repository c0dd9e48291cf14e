/*
 * respond answers with a CallbackKind and respondWithData with a JSONObject, both by callback name
 * and success flag; getHost returns the untyped host.
 */
package sdk;

import callbacks.CallbackKind;
import org.json.JSONObject;

/** Answers a javascript call of a web view through its named callbacks. */
public interface JsCallbackSender {
    Object getHost();

    void respond(boolean success, String callbackName, CallbackKind kind);

    void respondWithData(String callbackName, JSONObject data, boolean success);
}
