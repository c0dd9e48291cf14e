/*
 * A WebView that carries the configuration it was made with. The constructor stores config but
 * does not apply any of it to the view's settings.
 */
package levelplay;

import android.content.Context;
import android.webkit.WebView;

import webconfig.WebViewConfig;

/**
 * The web view that shows ad content.
 */
public class AdWebView extends WebView {
    public final WebViewConfig config;

    public AdWebView(Context context, WebViewConfig config) {
        super(context);
        this.config = config;
    }
}
