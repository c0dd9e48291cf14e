/*
 * buildCallbackScript wraps one call in try/catch, so an error thrown by the callback is swallowed
 * inside the page.
 */
package webview;

/** Runs scripts in the ad's web view. */
public interface WebController {
    void injectScript(String script);

    static String buildCallbackScript(String callbackName, String params) {
        return "javascript:try{" + callbackName + "(" + params + ");}catch(e){}";
    }
}
