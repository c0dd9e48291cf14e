// Stand-in for Google Mobile Ads' client log.
package adsutil;

import android.util.Log;

public final class ClientLog {
    private static final String TAG = "Ads";

    private ClientLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void warning(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
