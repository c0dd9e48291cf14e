package ads.bridge;

import android.webkit.WebView;

import java.util.List;

public final class UrlPrefixCheckTask extends BaseTask {

    public final BridgeWebListener bridge;

    public final WebView webView;

    public final String url;

    public final boolean forceLoad;

    /**
     * Create the task.
     *
     * @param webBridge the bridge instance (provides access to the owning tracker)
     * @param webView   the WebView associated with the event
     * @param url       the URL to check against the tracked prefixes
     * @param forceLoad flag passed on to the dispatched action
     */
    public UrlPrefixCheckTask(
            BridgeWebListener webBridge,
            WebView webView,
            String url,
            boolean forceLoad
    ) {

        this.bridge = webBridge;

        this.webView = webView;

        this.url     = url;

        this.forceLoad = forceLoad;

    }

    @Override
    public final void run() {
        // Retrieve the WebView tracker from the bridge
        WebViewTracker tracker = this.bridge.bridge;

        // If the tracker is not attached, nothing is dispatched
        if (!tracker.attached) {
            return;
        }

        // Retrieve the list of tracked prefixes (pendingViews)
        List<String> prefixes = tracker.pendingViews;

        // Snapshot of the forceLoad flag for this execution
        boolean shouldForce = this.forceLoad;

        // Snapshot of the WebView reference
        WebView view = this.webView;

        // Snapshot of the URL to process
        String targetUrl = this.url;

        // Case 1: No prefixes defined → always trigger the action immediately
        if (prefixes == null || prefixes.isEmpty()) {
            MainThreadPoster.postTask(new ActionClickListener(this.bridge, view, targetUrl, shouldForce));
            return;
        }

        // Case 2: Prefixes defined → only trigger if URL starts with one of them
        for (String prefix : prefixes) {

            if (targetUrl.startsWith(prefix)) {
                // Found a matching prefix, dispatch the action
                MainThreadPoster.postTask(new ActionClickListener(this.bridge, view, targetUrl, shouldForce));
                break;
            }
        }

    }
}
