/*
 * warn writes at Android's warning priority under the caller's tag.
 */
package util;

import android.util.Log;

/** Log of the media player. */
public final class Logger {
    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
