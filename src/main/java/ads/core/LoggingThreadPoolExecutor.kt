/*
 * Runs scheduled and submitted tasks on a pool sized to the CPU core count by default. It reports
 * any failure held inside a finished task's future, and shuts down through ExecutorUtil when
 * closed.
 */
package ads.core

import executors.ExecutorUtil
import threads.SdkThreadFactory
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory

class LoggingThreadPoolExecutor @JvmOverloads constructor(
    poolSize: Int = CpuCores.CORE_COUNT,
    threadFactory: ThreadFactory = SdkThreadFactory(2)
) : ScheduledThreadPoolExecutor(poolSize, threadFactory), AutoCloseable {

    /**
     * Tasks run wrapped in futures, so their exceptions land in the future rather than in
     * throwable; calling get on a done future rethrows them for reporting.
     */
    public override fun afterExecute(runnable: Runnable?, throwable: Throwable?) {
        super.afterExecute(runnable, throwable)
        if (throwable != null) return
        if (runnable is Future<*>) {
            val future: Future<*> = runnable
            if (future.isDone) {
                try {
                    future.get()
                } catch (e: CancellationException) {
                    ErrorReporter.reportError(e)
                } catch (e: ExecutionException) {
                    ErrorReporter.reportError(e)
                } catch (e: InterruptedException) {
                    ErrorReporter.reportError(e)
                    // Restores the interrupt flag that catching the exception cleared.
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    override fun close() {
        ExecutorUtil.closeExecutor(this)
    }
}
