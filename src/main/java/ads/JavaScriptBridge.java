package ads;

/** An object a web view's javascript calls into; its methods carry @JavascriptInterface. */
public interface JavaScriptBridge {
}
