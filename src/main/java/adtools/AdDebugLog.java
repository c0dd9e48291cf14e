package adtools;

import android.util.Log;

/** Verbose log of the ads SDK, written only at the verbose level. */
public final class AdDebugLog {
    public static final String TAG = "Ads";

    /** The lowest android.util.Log level that is written. */
    public static int level = Log.INFO;

    private AdDebugLog() {
    }

    public static void verbose(String message) {
        if (level <= Log.VERBOSE && Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, message);
        }
    }
}
