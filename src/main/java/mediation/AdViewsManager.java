/*
 * Operations the web page can ask for on ad views. Each takes the names of a success and a fail
 * callback with JSON params, and any of them may throw.
 */
package mediation;

import android.content.Context;

import org.json.JSONObject;

/** Manages the ad views that the web page asks for. */
public interface AdViewsManager {
    Object getWebController();

    void removeAdView(String success, String fail, JSONObject params) throws Exception;

    void sendMessage(String success, String fail, JSONObject params) throws Exception;

    void loadWithUrl(Object owner, JSONObject params, Context context, String success, String fail) throws Exception;

    void handleGetViewVisibility(JSONObject params, String success, String fail) throws Exception;

    void runDefaultCommand(String success, String fail, JSONObject params) throws Exception;
}
