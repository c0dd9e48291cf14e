/*
 * Implementations turn a JSON object into CrashSettings, with a TimeSource passed alongside.
 */
package settings;

import org.json.JSONObject;

import clock.TimeSource;

/** Turns fetched settings JSON into crash settings. */
public interface SettingsTransform {
    CrashSettings parseSettings(TimeSource timeSource, JSONObject json);
}
