/*
 * post submits the task and overwrites lastTask with its Future, so only the latest is held.
 * Earlier tasks still run. lastTask comes from the caller, so it may be shared.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A task queue on one executor that remembers the future of the task posted last.
 */
public final class ExecutorWrapper {
    public final AtomicReference<Future<?>> lastTask;
    public final ExecutorService executor;

    public ExecutorWrapper(AtomicReference<Future<?>> lastTask, ExecutorService executor) {
        this.lastTask = lastTask;
        this.executor = executor;
    }

    public void post(Runnable task) {
        lastTask.set(executor.submit(task));
    }
}
