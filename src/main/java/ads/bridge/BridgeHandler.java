package ads.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/** Tracks what happens to an ad's view: impression, visibility, clicks, hover and close. */
public interface BridgeHandler {
    void trackImpression(JSONObject adResponse, View view, Object activity);

    void trackImpressionWithParams(JSONObject adResponse, View view, BridgeCallback error, Object activity);

    void trackVisible(JSONObject adResponse, View view, Object activity);

    void trackClick(JSONObject adResponse, View view, BridgeClickInfo clickLocation, Object activity);

    void trackHover(JSONObject adResponse, View view, Object activity);

    void trackWebImpression(JSONObject adResponse, WebView view, Object activity);

    void trackWebClick(JSONObject adResponse, WebView view, BridgeCallback clickLocation, Object activity);

    void trackClose(JSONObject adResponse, View view, Object activity);
}
