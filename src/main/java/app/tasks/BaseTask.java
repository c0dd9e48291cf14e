/*
 * Every hook has an empty default and runInBackground returns null, so a subclass overrides only
 * the hooks its kind runs; priority is fixed at construction.
 */
package app.tasks;

/**
 * Work for AsyncTaskAdapter: kind 1 runs waitUntilReady then applyChange, other kinds run
 * runInBackground and hand its result to deliverResult.
 */
public abstract class BaseTask {
    public final int priority;

    public BaseTask(int priority) {
        this.priority = priority;
    }

    public Object runInBackground() {
        return null;
    }

    public void deliverResult(Object result) {
    }

    public void waitUntilReady() {
    }

    public void applyChange() {
    }
}
