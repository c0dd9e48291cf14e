/*
 * sendResult reports success or failure to a named callback with a ParamBundle; parseSettings
 * turns a JSONObject into CrashSettings.
 */
package sdk;

import org.json.JSONObject;

import settings.CrashSettings;
import util.ParamBundle;

/** The page side of a web view bridge, and the parser of fetched settings. */
public interface JsBridge {
    void sendResult(boolean success, String callback, ParamBundle params);

    CrashSettings parseSettings(JSONObject json);
}
