/*
 * An immutable settings snapshot whose expiry is an absolute time in milliseconds; isExpired
 * compares it with a time the caller supplies.
 */
package app.config;

import org.json.JSONObject;

/** Crash reporting settings: version, how long they stay valid, and the feature flags. */
public class Settings {
    public final int settingsVersion;
    public final int cacheDurationSeconds;
    public final long expiresAtMillis;
    public final JSONObject features;

    public Settings(int settingsVersion, int cacheDurationSeconds, long expiresAtMillis, JSONObject features) {
        this.settingsVersion = settingsVersion;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.expiresAtMillis = expiresAtMillis;
        this.features = features;
    }

    public boolean isExpired(long nowMillis) {
        // The comparison is strict, so expiry 5000 is not expired at 5000 but is at 5001.
        return expiresAtMillis < nowMillis;
    }
}
