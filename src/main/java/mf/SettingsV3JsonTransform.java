/*
 * Builds Settings from version 3 JSON, filling in defaults for missing fields.
 */
package mf;

import app.codec.TimeProvider;
import app.config.Settings;
import app.config.SettingsJsonTransform;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads version 3 settings; expires_at, when given, wins over the cache duration. */
public class SettingsV3JsonTransform implements SettingsJsonTransform {
    public final int kind;

    public SettingsV3JsonTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Settings buildFromJson(TimeProvider timeProvider, JSONObject json) throws JSONException {
        // A missing version gives 0, and a missing cache_duration gives 3600 seconds.
        int version = json.optInt("settings_version", 0);
        int cacheDuration = json.optInt("cache_duration", 3600);
        // Without expires_at, expiry is now plus the cache duration: now 1000000 ms and 60 s give
        // 1060000. The 1000L makes the product a long so it cannot overflow an int; a non-numeric
        // expires_at throws JSONException.
        long expiresAt = json.has("expires_at")
                ? json.getLong("expires_at")
                : timeProvider.getCurrentTimeMillis() + cacheDuration * 1000L;
        // Missing or non-object features become an empty object, so Settings never receives null.
        JSONObject features = json.optJSONObject("features");
        return new Settings(version, cacheDuration, expiresAt, features != null ? features : new JSONObject());
    }
}
