/*
 * A static helper that writes a message to logcat at info level under the given tag.
 */
package app.debug;

import android.util.Log;

public final class DebugLogger {

    private DebugLogger() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
