/*
 * Runs the wrapped scheduled action's runnable synchronously on whichever thread calls execute.
 */
package ads.bridge;

public final class RunnableTask extends BaseTask {
    public final ScheduledAction task;

    public RunnableTask(ScheduledAction task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        this.task.action.run();
    }
}
