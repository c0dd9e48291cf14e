/*
 * Sends SDK reports to Logcat: exceptions at error level, and events at debug level with the event
 * name as the tag.
 */
package ads.bridge;

import android.util.Log;

/** Reports the SDK's own exceptions and events; they are logged here and sent nowhere. */
public final class Reports {
    private Reports() {
    }

    public static void reportException(String tag, String message, Throwable error, boolean forced, boolean fatal,
            boolean withStack) {
        // The stack trace is logged only when withStack is true.
        Log.e(tag, message, withStack ? error : null);
    }

    public static void reportEvent(Object context, String name, boolean forced, String detail) {
        Log.d(name, detail);
    }
}
