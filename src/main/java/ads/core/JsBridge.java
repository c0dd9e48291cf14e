/*
 * Exposes one method to JavaScript in a WebView and passes each message it receives on to the
 * handler.
 */
package ads.core;

import android.webkit.JavascriptInterface;

public final class JsBridge {
    public MessageHandler handler;
    @JavascriptInterface
    public void receiveMessageFromExternal(String message){
        handler.handleMessageFromAd(message);
    }
}
