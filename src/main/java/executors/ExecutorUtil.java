/*
 * Two ways to stop an ExecutorService: at once, ignoring errors, or gracefully with a wait.
 */
package executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Shutting down executors. */
public final class ExecutorUtil {
    private ExecutorUtil() {}

    /** Stops the executor at once, dropping queued tasks; never throws. */
    public static void shutdownQuietly(ExecutorService executor) {
        try {
            executor.shutdownNow();
        } catch (RuntimeException ignored) {
        }
    }

    /** Shuts down and waits for running tasks to end; an interrupt cancels them and is kept. */
    public static void closeExecutor(ExecutorService executor) {
        // An already terminated executor needs neither shutdown nor waiting.
        if (executor.isTerminated()) return;
        executor.shutdown();
        boolean interrupted = false;
        while (true) {
            try {
                // Waits in one-day slices; the loop exits only on termination, however long that
                // takes.
                if (executor.awaitTermination(1L, TimeUnit.DAYS)) break;
            } catch (InterruptedException e) {
                // The first interrupt switches to shutdownNow; later interrupts are ignored and
                // the wait continues.
                if (!interrupted) {
                    executor.shutdownNow();
                    interrupted = true;
                }
            }
        }
        // Restores the interrupt flag that catching the exception cleared, so callers still see
        // it.
        if (interrupted) Thread.currentThread().interrupt();
    }
}
