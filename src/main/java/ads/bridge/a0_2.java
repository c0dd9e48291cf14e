/*
 * Sends a caught throwable to Logcat at one of two levels.
 */
package ads.bridge;

import android.util.Log;

/**
 * Reports a caught error to the log.
 */
public final class a0_2 {
    private a0_2() {
    }

    /**
     * Logs throwable under tag with message; when fatal it is logged as an assertion-level error.
     */
    public static void U(Throwable throwable, String tag, boolean fatal, String message) {
        // Arguments come throwable first, then tag, the flag and message.
        if (fatal) {
            Log.wtf(tag, message, throwable);
        } else {
            Log.e(tag, message, throwable);
        }
    }
}
