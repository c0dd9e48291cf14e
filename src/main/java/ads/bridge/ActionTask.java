/*
 * Wraps an ActionRef as a BaseTask so the action can be scheduled like any other task; running the
 * task simply performs the action.
 */
package ads.bridge;

public final class ActionTask extends BaseTask {
    public final ActionRef action;

    public ActionTask(final ActionRef action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.perform();
    }
}
