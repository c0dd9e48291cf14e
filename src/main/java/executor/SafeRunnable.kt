package executor

import ads.core.AdLogging
import ads.core.ErrorReporter

abstract class SafeRunnable : Runnable {
    /**
     * Implement the execution logic.
     */
    abstract fun doWork();

    /**
     * Runs the logic and catches any failure to avoid crashing background threads.
     */
    final override fun run() {
        // Catches Throwable, Errors included, so run never throws. A failure while reporting is
        // only logged.
        try {
            doWork()
        } catch (e: Throwable) {
            AdLogging.logger.log(e)
            try {
                ErrorReporter.reportError(e)
            } catch (t: Throwable) {
                AdLogging.logger.log(t)
            }
        }
    }
}
