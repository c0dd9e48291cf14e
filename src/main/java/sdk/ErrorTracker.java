/*
 * Shared instance whose report logs the throwable, with its stack trace, as a warning and does
 * nothing else.
 */
package sdk;

import android.util.Log;

/** Records the SDK's caught exceptions in the log. */
public final class ErrorTracker {
    public static final ErrorTracker instance = new ErrorTracker();

    public void report(Throwable throwable) {
        Log.w("ironSourceSDK", "Caught exception", throwable);
    }
}
