/*
 * Guards a reporting Runnable with a lock-protected flag, so concurrent calls to the static a()
 * run it at most once.
 */
package androidx.activity;

/** Reports the activity fully drawn, once only. */
public final class q_2 {
    private final Object lock = new Object();
    private final Runnable reportFullyDrawn;
    private boolean reportedFullyDrawn;

    public q_2(Runnable reportFullyDrawn) {
        this.reportFullyDrawn = reportFullyDrawn;
    }

    public static void a(q_2 reporter) {
        synchronized (reporter.lock) {
            if (!reporter.reportedFullyDrawn) {
                reporter.reportFullyDrawn.run();
                // Set only after run returns, so a runnable that throws is tried again on the next
                // call.
                reporter.reportedFullyDrawn = true;
            }
        }
    }
}
