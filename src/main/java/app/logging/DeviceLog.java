/*
 * Writes a message to the Android log under one fixed tag, at the Android priority that the given
 * level carries.
 */
package app.logging;

import android.util.Log;

/**
 * Writes messages of the ads runtime to the device log.
 */
public final class DeviceLog {
    public static final String TAG = "UnityAds";

    private DeviceLog() {
    }

    public static void log(LogLevel2 level, String message) {
        Log.println(level.priority, TAG, message);
    }
}
