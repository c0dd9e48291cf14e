/*
 * Callbacks for reporting ad viewability and interaction events on native views and WebViews. Each
 * call carries a JSON object, the view concerned and an extra object. The WebViewRef and
 * click-info parameters add context for the variants that need it.
 */
package ads.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

public interface ViewabilityListener {
    void trackImpression(JSONObject jsonObject, View view, Object obj);

    /**
     * The same impression as trackImpression, with a WebViewRef added for ads that render in a
     * wrapped WebView.
     */
    void trackImpressionWithParams(JSONObject jsonObject, View view, WebViewRef webViewWrapper, Object obj);

    void trackVisible(JSONObject jsonObject, View view, Object obj);

    /**
     * Passes the BridgeClickInfo along with the click so the receiver can tell where the click
     * came from.
     */
    void trackClick(JSONObject jsonObject, View view, BridgeClickInfo sourceClickListener, Object obj);

    void trackHover(JSONObject jsonObject, View view, Object obj);

    void trackWebImpression(JSONObject jsonObject, WebView webView, Object obj);

    void trackWebClick(JSONObject jsonObject, WebView webView, WebViewRef webViewWrapper, Object obj);

    void trackClose(JSONObject jsonObject, View view, Object obj);
}
