/*
 * Sets a web view's shared settings in one call. It only changes settings, so the view must
 * already exist, and calling it twice gives the same result.
 */
package levelplay;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings every ad web view gets: scripts and storage on, no file access, no zoom.
 */
public final class WebViewUtils {
    private WebViewUtils() {
    }

    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Local file URLs are blocked even though scripts and DOM storage are on.
        settings.setAllowFileAccess(false);
        settings.setSupportZoom(false);
        // Lets media start without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
