/*
 * A single shared instance comes from get. log and debug both write at debug level, and warning
 * writes at warn level, each with the caller's tag.
 */
package worker;

import android.util.Log;

/** Log of background work, at debug level. */
public class Logger2 {
    private static final Logger2 instance = new Logger2();

    public static Logger2 get() {
        return instance;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void warning(String tag, String message) {
        Log.w(tag, message);
    }
}
