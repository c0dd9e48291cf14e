/*
 * Lets a wrapped task run at most once among all wrappers that share the same AtomicBoolean.
 */
package ads.bridge;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RunOnceTask extends BaseTask {

    public final AtomicBoolean hasRun;
    public final BaseTask task;

    public RunOnceTask(AtomicBoolean atomicBoolean, BaseTask baseTask) {
        this.hasRun = atomicBoolean;
        this.task = baseTask;
    }

    @Override
    public final void execute() {
        // compareAndSet lets only the first caller through, even across threads; the flag is never
        // reset, so the task is not retried if it throws.
        if (hasRun.compareAndSet(false, true)) {
            task.run();
        }
    }
}
