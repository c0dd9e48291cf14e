/*
 * Passes messages straight to debug and error logging under the caller's tag; error also logs the
 * throwable's stack trace.
 */
package logging;

import android.util.Log;

/** Debug log of the ad bridge. */
public final class Logger {
    private Logger() {
    }

    public static void write(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
