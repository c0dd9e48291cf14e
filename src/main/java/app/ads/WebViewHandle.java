/*
 * Holds the web view by a strong reference, fixed at construction.
 */
package app.ads;

import android.webkit.WebView;

/**
 * The web view that the SDK core was loaded into.
 */
public final class WebViewHandle {

    public final WebView webView;

    public WebViewHandle(WebView webView) {
        this.webView = webView;
    }
}
