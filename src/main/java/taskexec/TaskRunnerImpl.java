/*
 * Wraps a background executor in a serial lane. Commands wait in a queue, and only one at a time
 * is handed to the executor, each starting after the previous one finishes. The coroutine
 * dispatcher runs on that same lane.
 */
package taskexec;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs background work on an executor, with a serial lane that runs one command at a time in order. */
public class TaskRunnerImpl implements TaskRunner {
    public final Executor serialExecutor;
    /** Runs coroutines on the serial lane. */
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher;

    public TaskRunnerImpl(Executor backgroundExecutor) {
        this.serialExecutor = new SerialExecutor(backgroundExecutor);
        this.dispatcher = kotlinx.coroutines.ExecutorsKt.from(this.serialExecutor);
    }

    static final class SerialExecutor implements Executor {
        private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        private final Executor executor;
        private Runnable active;

        SerialExecutor(Executor executor) {
            this.executor = executor;
        }

        @Override
        public synchronized void execute(Runnable command) {
            tasks.add(() -> {
                try {
                    command.run();
                } finally {
                    // Scheduling the next command in finally keeps the lane moving even when a
                    // command throws.
                    scheduleNext();
                }
            });
            // Starts the chain only when idle; otherwise the running command's finally picks this
            // one up.
            if (active == null) {
                scheduleNext();
            }
        }

        private synchronized void scheduleNext() {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
