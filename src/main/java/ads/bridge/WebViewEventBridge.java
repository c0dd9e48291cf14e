/*
 * Turns web view tracking callbacks into named bridge events on a host context. Each track
 * override picks its own event name and calls dispatchEvent. dispatchEvent builds the full event
 * name and a four-slot argument list of event, web view, an extra object and a view. It then emits
 * the event on the host with the enabled flag given at construction.
 */
package ads.bridge;

import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import ads.core.Helpers;

public final class WebViewEventBridge extends ArgUtils {
    public final BridgeContext host;
    public final boolean enabled;

    public WebViewEventBridge(BridgeContext host, boolean enabled) {
        super(5);
        this.host = host;
        this.enabled = enabled;
    }

    @Override
    public final void trackImpressionWithParams(JSONObject event, View view, WebViewRef ref, Object target) {
        // The view and target are cast to WebView and View, so other types fail with
        // ClassCastException before any event is emitted.
        dispatchEvent(StringFog.decrypt("", ""), event, (WebView) view, ref, (View) target);
    }
    @Override
    public final void trackWebViewEvent(JSONObject event, WebView webView, View view) {
        // Overloads with no ref or listener fill the extra slot with null, so handlers always get
        // four arguments.
        dispatchEvent(StringFog.decrypt("", ""), event, webView, null, view);
    }

    @Override
    public final void trackListenerEvent(JSONObject event, WebView webView, BridgeWebListener listener, View view) {
        dispatchEvent(StringFog.decrypt("", ""), event, webView, listener, view);
    }

    @Override
    public final void trackWebViewRefEvent(JSONObject event, WebView webView, WebViewRef ref, View view) {
        dispatchEvent(StringFog.decrypt("", ""), event, webView, ref, view);
    }

    @Override
    public final void trackWebViewState(JSONObject event, WebView webView, View view) {
        dispatchEvent(StringFog.decrypt("", ""), event, webView, null, view);
    }

    @Override
    public final void trackWebViewAction(JSONObject event, WebView webView, View view) {
        dispatchEvent(StringFog.decrypt("", ""), event, webView, null, view);
    }

    public final void dispatchEvent(String eventName, JSONObject event, WebView webView, Object extra, View view) {
        String fullName = Helpers.joinStrings("", "", eventName);
        // Arrays.asList gives a fixed-size list that allows null, so a missing extra keeps its
        // place as the third entry.
        List args = Arrays.asList(event, webView, extra, view);
        // Every event carries the enabled flag set in the constructor, and the fourth argument
        // passed here is always false.
        BridgeContext.emitEvent(host, fullName, enabled, false, args);
    }

    @Override
    public final void trackClick(JSONObject event, View view, BridgeWebListener listener, Object target) {
        // As in trackImpressionWithParams, view must be a WebView and target a View, and the
        // listener fills the extra slot.
        dispatchEvent(StringFog.decrypt("", ""), event, (WebView) view, listener, (View) target);
    }

    @Override
    public final void trackWebClick(JSONObject event, WebView webView, WebViewRef ref, Object target) {
        // Only target is cast here; the ref fills the extra slot.
        dispatchEvent(StringFog.decrypt("", ""), event, webView, ref, (View) target);
    }

    @Override
    public final void trackWebViewChange(JSONObject event, WebView webView, View view) {
        dispatchEvent(StringFog.decrypt("", ""), event, webView, null, view);
    }

    @Override
    public final void trackWebViewStatus(JSONObject event, WebView webView, View view) {
        dispatchEvent(StringFog.decrypt("", ""), event, webView, null, view);
    }

    @Override
    public final void trackWebViewRefAction(JSONObject event, WebView webView, WebViewRef ref, View view) {
        dispatchEvent(StringFog.decrypt("", ""), event, webView, ref, view);
    }
}
