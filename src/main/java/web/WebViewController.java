/*
 * Keeps a FrameLayout and the web view placed in it. attachWebView replaces whatever the frame
 * holds with the given view. openUrl hands a URL to another app through an ACTION_VIEW intent and
 * reports whether that worked. Downloads started in the web view are not saved here; they go
 * through openUrl the same way.
 */
package web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import levelplay.AdWebView;

/**
 * Owns an ad web view: builds it, puts it in its frame and opens downloads in the browser.
 */
public class WebViewController implements DownloadListener {
    public interface ErrorListener {
        void onError(String message);
    }

    public final FrameLayout frame;
    public AdWebView webView;
    public WebChromeClient chromeClient = new WebChromeClient();
    public ErrorListener errorListener;

    public WebViewController(FrameLayout frame) {
        this.frame = frame;
    }

    public void setupWebView(Context context, WebView view) {
        // Color 0 is fully transparent, so the frame's background shows through until the page
        // draws.
        view.setBackgroundColor(0);
    }

    public void attachWebView(WebView view) {
        // Clearing first keeps at most one view in the frame, so attaching again never stacks
        // views.
        frame.removeAllViews();
        // -1 is MATCH_PARENT for both width and height, so the view fills the frame.
        frame.addView(view, new FrameLayout.LayoutParams(-1, -1));
    }

    public boolean openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // This flag is needed because the frame's context may not be an activity, and starting
            // an activity from a non-activity context without it throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            frame.getContext().startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The result is dropped, so a download that no app can open fails silently.
        openUrl(url);
    }
}
