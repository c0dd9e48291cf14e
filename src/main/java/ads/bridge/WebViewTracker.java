/*
 * Tracks WebViews. registerView maps each WebView to a WebViewClientDispatcher shared through
 * WebViewClientDispatcher.instances, attaches a new BridgeWebListener and listens for layout
 * changes. A layout change of a registered view calls trackView, which, while the tracker is
 * active and the dispatcher's holder is ready, installs the dispatcher's WebView client when none
 * is in place and posts a ViewUpdateTask to the main thread. State JSON gains a window-attached
 * flag and loses the tracking key before the base class handles it.
 */
package ads.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewTracker extends ViewTrackerBase implements View.OnLayoutChangeListener {

    public static final String tag = StringFog.decrypt("", "");
    /**
     * Weak keys let a WebView be garbage-collected once nothing else refers to it, and its entry
     * then disappears.
     */
    public final WeakHashMap sessionByView = new WeakHashMap();
    public final ArrayList listeners = new ArrayList();
    /**
     * Set to the dispatcher of the first registered WebView and not replaced by later
     * registrations.
     */
    public WebViewClientDispatcher primarySession;
    public UpdateRequestContinuation sessionManager;
    public String sessionId;
    public List pendingViews;
    public boolean attached;
    public boolean active;

    public final void putWindowState(JSONObject payload, WebView webView, Object view) {
        if (webView != null) {
            try {
                // True when the WebView has a window token, that is, when it is attached to a
                // window; a JSON error skips only this key.
                payload.put(TimeKeys.WINDOW_ATTACHED, webView.getWindowToken() != null);
            } catch (JSONException ignored) {
            }
        }
        super.addViewState(payload, webView, view);
    }

    public abstract Object findSession(WebView view);

    @Override
    public final void addViewState(JSONObject payload, View view, Object session) {
        // The cast means any View other than a WebView throws ClassCastException.
        putWindowState(payload, (WebView) view, session);
    }

    @Override
    public final void stripTrackingKey(JSONObject payload, View view, Object session) {
        WebView webView = (WebView) view;
        payload.remove(TimeKeys.TRACKING_KEY);
        super.stripTrackingKey(payload, webView, session);
    }

    @Override
    public final String getSessionId(Object session) {
        // The session argument is ignored; the tracker-wide sessionId field is returned.
        return sessionId;
    }

    /**
     * URL-decodes raw with a charset name from StringFog.decrypt, then parses it as JSON. An empty
     * decoded string, a null raw value, a decode failure or bad JSON all give an empty JSONObject,
     * and the exceptions are logged, so null is never returned.
     */
    public static JSONObject parseJson(WebViewTracker tracker, String raw) {
        JSONObject p;
        try {
            String values;
            values = URLDecoder.decode(raw, StringFog.decrypt("", ""));
            if (!TextUtils.isEmpty(values)) {
                JSONObject put = new JSONObject(values);
                p = put;
                return p;
            }
        } catch (Exception e) {
            String message = StringFog.decrypt("", "");
            AdLogger.logException(tag, tag, message, e, null, false);
        }
        p = new JSONObject();
        return p;
    }

    public final void trackView(WebView view) {
        // Callers must pass a registered view: an unmapped view gives a null dispatcher, which the
        // ready check reads whenever active is true.
        WebViewClientDispatcher dispatcher = (WebViewClientDispatcher) sessionByView.get(view);
        if (active && dispatcher.holder.ready) {
            Object client = VideoPlayLock.getClient(view);
            // An existing DelegatingWebViewClient is kept, and only another client type, or none,
            // triggers installWebViewClient.
            if (!(client instanceof DelegatingWebViewClient)) {
                dispatcher.installWebViewClient();
            }
            UpdateRequestContinuation manager = sessionManager;
            try {
                // A failure to post is logged as a warning and not rethrown.
                MainThreadPoster.post(new ViewUpdateTask(manager, view));
            } catch (Exception e) {
                AdLogger.warn(UpdateRequestContinuation.TAG,
                        StringFog.decrypt("", "") + e.getLocalizedMessage());
            }
        }
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Only registered WebViews are tracked again, and any Throwable is reported through
        // ArgUtils.reportError so it does not reach the layout caller.
        try {
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                if (sessionByView.containsKey(webView)) trackView(webView);
            }
        } catch (Throwable e) {
            String message = StringFog.decrypt("", "");
            ArgUtils.reportError(e, tag, false, message);
        }
    }

    public final void registerView(WebView webView) {
        if (webView != null) {
            WeakHashMap map = sessionByView;
            // A view is registered at most once, and repeat calls do nothing.
            if (!map.containsKey(webView)) {
                String sessionId = StringFog.decrypt("", "");
                // Dispatchers are shared through a static WeakHashMap, so a WebView that already
                // has one reuses it and the new session id string goes unused.
                WeakHashMap map2 = WebViewClientDispatcher.instances;
                WebViewClientDispatcher wrapper = (WebViewClientDispatcher) map2.get(webView);
                if (wrapper == null) {
                    wrapper = new WebViewClientDispatcher(webView, sessionId);
                    map2.put(webView, wrapper);
                }
                if (primarySession == null) {
                    primarySession = wrapper;
                }
                map.put(webView, wrapper);
                // Each registration adds one new listener to both this tracker's list and the
                // dispatcher's list.
                BridgeWebListener listener = new BridgeWebListener(this);
                listeners.add(listener);
                wrapper.listeners.add(listener);
                // trackView runs before the layout listener is added, so the view is processed
                // once right away.
                trackView(webView);
                webView.addOnLayoutChangeListener(this);
            }
        }
    }
}
