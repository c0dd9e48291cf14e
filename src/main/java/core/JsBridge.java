/*
 * Casts the target to a WebView and queues one message for its page, encoding the data first if
 * asked.
 */
package core;

import android.net.Uri;
import android.util.Base64;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;
import android.webkit.WebView;

import java.nio.charset.StandardCharsets;

/** Sends a message from the app to the page of a bridged web view. */
public final class JsBridge {
    private JsBridge() {
    }

    /**
     * Posts data to the page's main frame on the web view's thread; encoded sends it as Base64. A
     * null origin matches any page.
     */
    public static void send(Object target, String data, boolean encoded, String targetOrigin, WebMessagePort[] ports) {
        WebView webView = (WebView) target;
        // Encodes the UTF-8 bytes without line breaks, giving a single line. Null data throws
        // here.
        String payload = encoded ? Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) : data;
        Uri origin = Uri.parse(targetOrigin == null ? "*" : targetOrigin);
        // postWebMessage must run on the web view's thread, so the send is queued there rather
        // than made now.
        webView.post(() -> webView.postWebMessage(new WebMessage(payload, ports), origin));
    }
}
