/*
 * Writes info and error lines under one tag, but only when Log.isLoggable allows that level for
 * the tag; otherwise each call does nothing.
 */
package adutil;

import android.util.Log;

/**
 * Log of the ads SDK under the tag "Ads".
 */
public final class AdLog {

    public static final String TAG = "Ads";

    private AdLog() {
    }

    public static void info(String message) {
        if (Log.isLoggable(TAG, Log.INFO)) {
            Log.i(TAG, message);
        }
    }

    public static void error(String message, Throwable throwable) {
        if (Log.isLoggable(TAG, Log.ERROR)) {
            Log.e(TAG, message, throwable);
        }
    }
}
