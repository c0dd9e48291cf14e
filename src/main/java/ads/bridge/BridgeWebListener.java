/*
 * Receives WebView events and routes them into a WebViewTracker, which it holds for its whole
 * life. Navigation is checked on the main thread. Attaching a view starts tracking it. Messages
 * are routed by their protocol part to window state, reference, view state or reporting handlers.
 * Page loads are wrapped in a small JSON payload and forwarded to the tracker with this listener
 * attached.
 */
package ads.bridge;

import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONObject;

public final class BridgeWebListener implements WebEventListener {
    public final WebViewTracker bridge;

    public BridgeWebListener(WebViewTracker bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onNavigation(WebView view, String url, boolean flag) {
        // The URL prefix check runs through MainThreadPoster, so it may run later than this
        // callback returns.
        UrlPrefixCheckTask task = new UrlPrefixCheckTask(this, view, url, flag);
        MainThreadPoster.runOnMain(task);
    }

    @Override
    public final void onAttached(WebView view) {
        this.bridge.trackView(view);
    }

    @Override
    public final void onMessage(WebView view, String str, String message) {
        // The message is split at '?' into a protocol and its query
        String protocol = message.substring(0, message.indexOf(63));
        String query = message.substring(message.indexOf(63) + 1);
        // A message without '?' makes indexOf return -1, so the protocol substring throws before
        // any branch is reached; a protocol that matches no branch is silently ignored.
        if (protocol.equals(StringFog.decrypt("", ""))) {
            this.bridge.trackView(view);
        } else if (protocol.equals(StringFog.decrypt("", ""))) {
            WebViewTracker tracker = this.bridge;
            JSONObject json = WebViewTracker.parseJson(tracker, query);
            tracker.putWindowState(json, view, tracker.findSession(view));
        } else if (protocol.equals(StringFog.decrypt("", ""))) {
            WebViewTracker tracker = this.bridge;
            JSONObject json = WebViewTracker.parseJson(tracker, query);
            WebViewClientDispatcher primary = tracker.primarySession;
            // The reference comes from the primary session's holder and falls back to null when
            // there is no primary session or its holder has no reference.
            WebViewRef webViewRef = primary != null && primary.holder.ref != null ?
                    (WebViewRef) primary.holder.ref.get() :
                    null;

            tracker.onRefMessage(json, view, webViewRef, tracker.findSession(view));
        } else if (protocol.equals(StringFog.decrypt("", ""))) {
            WebViewTracker tracker = this.bridge;
            JSONObject json = WebViewTracker.parseJson(tracker, query);
            // The stripped key is removed before the state is stored, so the view state never
            // contains it.
            json.remove(TimeKeys.STRIPPED_KEY);
            tracker.putViewState(json, view, tracker.findSession(view));
        } else if (protocol.equals(StringFog.decrypt("", ""))) {
            WebViewTracker tracker = this.bridge;
            JSONObject json = WebViewTracker.parseJson(tracker, query);
            // Missing keys give empty strings from optString rather than null or an exception.
            String first = json.optString(StringFog.decrypt("", ""));
            String second = json.optString(StringFog.decrypt("", ""));
            String third = json.optString(StringFog.decrypt("", ""));
            String fourth = json.optString(StringFog.decrypt("", ""));
            // Anything the report throws is swallowed, so reporting can never break the message
            // callback.
            try {
                ArgUtils.reportMessage(first, second, third, fourth);
            } catch (Throwable unused) {
            }
        }
    }

    @Override
    public final void onLoad(WebView view, String str) {
        try {
            // The payload has the shape {ROOT_KEY: {VALUE_KEY: str, KIND_KEY: KIND_VALUE}}.
            JSONObject payload = new JSONObject();
            JSONObject details = new JSONObject();
            details.put(TimeKeys.VALUE_KEY, str);
            details.put(TimeKeys.KIND_KEY, TimeKeys.KIND_VALUE);
            payload.put(TimeKeys.ROOT_KEY, details);
            this.bridge.onListenerMessage(payload, view, this, this.bridge.findSession(view));
        } catch (Exception e) {
            ArgUtils.reportError(
                    e,
                    StringFog.decrypt("", ""),
                    false,
                    StringFog.decrypt("", ""));
        }
    }
}
