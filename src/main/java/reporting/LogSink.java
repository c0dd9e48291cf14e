/*
 * log, logException and loggingResultError all forward to report, which writes the throwable with
 * its stack trace to the error log, so a subclass overriding report changes what all four do.
 */
package reporting;

import android.util.Log;

/** Process-wide sink for exceptions the ad code catches; each one is written to the log. */
public class LogSink {
    public Object contextSource;
    public Object keyword;
    public Object reportUrl;

    public void report(Throwable throwable) {
        Log.e("AdSdk", "caught exception", throwable);
    }

    public void log(Throwable throwable) {
        report(throwable);
    }

    public void logException(Throwable throwable) {
        report(throwable);
    }

    public void loggingResultError(Throwable throwable) {
        report(throwable);
    }
}
