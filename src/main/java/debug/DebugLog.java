/*
 * log always uses the tag DebugLog, while warn uses the caller's tag. Both write unconditionally.
 */
package debug;

import android.util.Log;

/**
 * Debug lines of the ad code.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Log.d("DebugLog", message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
