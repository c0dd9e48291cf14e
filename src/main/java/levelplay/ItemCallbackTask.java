/*
 * A Runnable that hands one item to the listener's onAppLoaded. It runs on whatever thread it is
 * posted to, such as through MainThread.
 */
package levelplay;

/**
 * Kind 29: hands one read app to the app list listener.
 */
public final class ItemCallbackTask implements Runnable {
    public final int kind;
    public final AppListListener listener;
    public final Object item;

    public ItemCallbackTask(int kind, AppListListener listener, Object item) {
        this.kind = kind;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void run() {
        listener.onAppLoaded(item);
    }
}
