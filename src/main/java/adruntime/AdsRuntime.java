/*
 * A process-wide singleton with an untyped SDK utility slot and an error reporter.
 */
package adruntime;

import android.util.Log;

/**
 * Process-wide services of the ads SDK.
 */
public final class AdsRuntime {

    public static final AdsRuntime instance = new AdsRuntime();

    /**
     * Set by the SDK when it starts.
     */
    public Object adUtil;

    public final ErrorReporter errorReporter = new ErrorReporter();

    /**
     * Logs SDK errors with the place they happened in.
     */
    public static final class ErrorReporter {
        public void report(String where, Throwable throwable) {
            // Logged at warning level under the tag "Ads", with the stack trace; nothing is
            // rethrown, so callers keep running.
            Log.w("Ads", "Error in " + where, throwable);
        }
    }
}
