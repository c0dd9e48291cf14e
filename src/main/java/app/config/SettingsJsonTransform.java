/*
 * Implementations throw JSONException on bad input; the time provider supplies the current time.
 */
package app.config;

import app.codec.TimeProvider;
import org.json.JSONException;
import org.json.JSONObject;

/** Builds settings from their JSON for one settings version. */
public interface SettingsJsonTransform {
    Settings buildFromJson(TimeProvider timeProvider, JSONObject json) throws JSONException;
}
