/*
 * Static logging helpers that write under the tag Ads only when Log.isLoggable allows the
 * requested level.
 */
package adslog;

import android.util.Log;

/** Log of the ads SDK under the tag "Ads". */
public final class AdsLog {
    public static final String TAG = "Ads";

    private AdsLog() {
    }

    public static void debug(String message) {
        // isLoggable checks the tag's level before anything is written. By default only INFO and
        // above pass, so debug lines are dropped unless the tag's level is lowered.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }

    public static void warn(String message, Throwable throwable) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message, throwable);
        }
    }

    public static void error(String message, Throwable throwable) {
        if (Log.isLoggable(TAG, Log.ERROR)) {
            Log.e(TAG, message, throwable);
        }
    }
}
