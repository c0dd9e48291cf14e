package ads.bridge;

public final class DeferredListenerTask extends BaseTask {
    public final RequestState manager;
    public final ActionRef listener;

    public DeferredListenerTask(RequestState manager, ActionRef listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void run() {

        RequestState manager = this.manager;

        ActionRef listener = this.listener;

        synchronized (manager) {
            // While the state is still open, queue the listener; once closed, post it right away
            if (!manager.closed.get()) {
                manager.getPending().add(listener);
                return;
            }

            MainThreadPoster.postUpdate(new ActionTask(listener));
        }
    }
}
