/*
 * Decides, for each navigation in the web view, whether the controller opens the link elsewhere
 * instead of letting the web view load it.
 */
package web;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Kind 0: links that leave the ad open outside the web view.
 */
public final class AdWebViewClient extends WebViewClient {
    public final WebViewController controller;
    public final int kind;

    public AdWebViewClient(WebViewController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            // Web links go to openUrl only for a main-frame load the user tapped, and true then
            // stops the web view. A scripted or subframe load short-circuits to false without
            // calling openUrl and loads inline.
            return request.isForMainFrame() && request.hasGesture() && controller.openUrl(request.getUrl().toString());
        }
        // Other schemes always go to openUrl. If no app takes the intent, openUrl returns false
        // and the web view tries to load the URL itself.
        return controller.openUrl(request.getUrl().toString());
    }
}
