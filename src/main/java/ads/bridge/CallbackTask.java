/*
 * Defers a stored callback to the main thread: run posts a runner wrapping this task instead of
 * acting itself.
 */
package ads.bridge;

public final class CallbackTask extends BaseTask {

    public final TaskCallback callback;

    public CallbackTask(TaskCallback recipient) {
        callback = recipient;
    }

    @Override
    public final void run() {
        MainThreadPoster.post(new CallbackTaskRunner(this));
    }
}
