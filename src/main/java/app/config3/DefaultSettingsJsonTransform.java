/*
 * Ignores the given JSON and builds fixed default settings with an empty JSON object, expiring one
 * hour after the time provider's current time.
 */
package app.config3;

import app.codec.TimeProvider;
import app.config.Settings;
import app.config.SettingsJsonTransform;
import org.json.JSONObject;

/** For an unknown settings version: the default settings, valid for an hour. */
public class DefaultSettingsJsonTransform implements SettingsJsonTransform {
    public final int kind;

    public DefaultSettingsJsonTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Settings buildFromJson(TimeProvider timeProvider, JSONObject json) {
        int cacheDuration = 3600;
        // 3600 seconds times 1000 gives 3,600,000 ms, so a call at time 1,000,000 expires at
        // 4,600,000; the long literal keeps the product in long arithmetic.
        return new Settings(3, cacheDuration, timeProvider.getCurrentTimeMillis() + cacheDuration * 1000L, new JSONObject());
    }
}
