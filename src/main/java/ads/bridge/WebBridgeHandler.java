package ads.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

/** Tracks what happens to an ad shown in a web view. */
public interface WebBridgeHandler {
    void trackImpression(JSONObject adResponse, WebView view, Activity activity);

    void trackImpressionWithParams(JSONObject adResponse, WebView view, BridgeCallback error, Activity activity);

    void trackVisible(JSONObject adResponse, WebView view, Activity activity);

    void trackClick(JSONObject adResponse, WebView view, BridgeClickInfo clickLocation, Activity activity);

    void trackHover(JSONObject adResponse, WebView view, Activity activity);

    void trackWebImpression(JSONObject adResponse, WebView view, Activity activity);

    void trackWebClick(JSONObject adResponse, WebView view, BridgeCallback clickLocation, Activity activity);

    void trackClose(JSONObject adResponse, WebView view, Activity activity);
}
