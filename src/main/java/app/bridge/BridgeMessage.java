/*
 * Builds JavaScript and runs it in a WebView. withParams turns key-value pairs into JSON text,
 * named wraps that text in a guarded call to a page function, and send posts the script to the
 * main looper.
 */
package app.bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/** The controller's web view; scripts sent to it run there on the main thread. */
public final class BridgeMessage {
    public final WebView webView;

    public BridgeMessage(WebView webView) {
        this.webView = webView;
    }

    public void send(String script) {
        // Posting lets send be called from any thread, because WebView must be used on the main
        // thread. The script's result is discarded.
        new Handler(Looper.getMainLooper()).post(() -> webView.evaluateJavascript(script, null));
    }

    /** A script that calls the page's function of that name with the JSON parameters as text. */
    public static String named(String function, String params) {
        // quote makes the JSON a string literal. For function f and params {"a":1}, the script is
        // try{f("{\"a\":1}");}catch(e){}, so any error on the page is swallowed.
        return "try{" + function + "(" + JSONObject.quote(params) + ");}catch(e){}";
    }

    /** The pairs whose key is not null, as JSON text; the fifth key takes a boolean. */
    public static String withParams(String key1, String value1, String key2, String value2, String key3, String value3,
                                    String key4, String value4, String key5, boolean value5) {
        JSONObject json = new JSONObject();
        try {
            if (key1 != null) json.put(key1, value1);
            if (key2 != null) json.put(key2, value2);
            if (key3 != null) json.put(key3, value3);
            if (key4 != null) json.put(key4, value4);
            if (key5 != null) json.put(key5, value5);
        } catch (JSONException ignored) {
            // put only throws for a null key
        }
        return json.toString();
    }
}
