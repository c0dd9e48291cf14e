/*
 * Callback surface for reporting status markers, each with optional detail strings or JSON data.
 * It also gives access to the WebView that is presenting the ad.
 */
package ads.core;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public interface AdPresenter {
    void reportStatus(String marker, String detail);

    void reportStatusDetail(String marker, String detail, String subDetail);

    void reportStatusData(String marker, String detail, JSONObject data) throws JSONException;

    void reportJson(JSONObject json, String marker, String detail);

    WebView getPresentingView();
}
