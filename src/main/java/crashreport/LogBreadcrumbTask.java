/*
 * Captures the time and message when made, so the logged time is that of the breadcrumb, not of
 * the later run.
 */
package crashreport;

/** Writes one breadcrumb to the core's log. */
public class LogBreadcrumbTask implements Runnable {
    private final CrashCore core;
    private final long elapsedMillis;
    private final String message;

    public LogBreadcrumbTask(CrashCore core, long elapsedMillis, String message) {
        this.core = core;
        this.elapsedMillis = elapsedMillis;
        this.message = message;
    }

    @Override
    public void run() {
        core.writeToLog(elapsedMillis, message);
    }
}
