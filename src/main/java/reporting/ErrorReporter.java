/*
 * Writes every reported throwable, with its stack trace, to the error log under a fixed tag
 * through the shared instance.
 */
package reporting;

import android.util.Log;

/**
 * Records errors that the ad and billing code caught and did not pass on.
 */
public class ErrorReporter {
    public static final ErrorReporter instance = new ErrorReporter();

    public void report(Throwable error) {
        Log.e("ErrorReporter", "reported", error);
    }
}
