/*
 * Static helper that writes any throwable, with its stack trace, to the error log.
 */
package reporting;

import android.util.Log;

public final class ExceptionReporter {
    private ExceptionReporter() {
    }

    public static void report(Throwable throwable) {
        Log.e("UnityAds", "Unhandled exception", throwable);
    }
}
