/*
 * Logs a message at error level under the given tag on every call and never throws.
 */
package checks;

import android.util.Log;

/** Checks that report a broken expectation to the log instead of failing. */
public final class Assertions {
    private Assertions() {}

    public static void reportIfDebug(String tag, String message) {
        Log.e(tag, message);
    }
}
