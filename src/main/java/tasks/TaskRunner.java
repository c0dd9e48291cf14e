package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Runs queued tasks on its backend's executor: nextTask hands out the next ready task, and
 * runTask runs it once, queueing it again when it asks to run later.
 */
public final class TaskRunner {
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());

    public final int kind;
    public final Backend backend;
    private final ArrayDeque<Task> readyTasks = new ArrayDeque<>();

    public TaskRunner(int kind, Executor executor) {
        this.kind = kind;
        this.backend = new Backend(executor);
    }

    /**
     * The queued task due first, waited for until its execute time; null when none is queued.
     * Callers hold this runner's lock, which the wait releases.
     */
    public Task nextTask() {
        while (!readyTasks.isEmpty()) {
            Task next = null;
            for (Task task : readyTasks) {
                if (next == null || task.nextExecuteNanoTime - next.nextExecuteNanoTime < 0L) {
                    next = task;
                }
            }
            long waitNanos = next.nextExecuteNanoTime - System.nanoTime();
            if (waitNanos <= 0L) {
                readyTasks.remove(next);
                return next;
            }
            try {
                wait(waitNanos / 1_000_000L, (int) (waitNanos % 1_000_000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return null;
    }

    /** Runs the task once; a task that returns a delay is queued again to run after it. */
    public static void runTask(TaskRunner runner, Task task) {
        long delayNanos = task.runOnce();
        if (delayNanos != -1L) {
            synchronized (runner) {
                task.nextExecuteNanoTime = System.nanoTime() + delayNanos;
                runner.readyTasks.add(task);
            }
        }
    }

    /** Where the runner's threads come from. */
    public static final class Backend {
        public final Executor executor;

        public Backend(Executor executor) {
            this.executor = executor;
        }
    }
}
