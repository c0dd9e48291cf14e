/*
 * A Runnable that hands a list to the listener's onAppsLoaded. The list is passed by reference, so
 * any change made to it before the task runs is seen by the listener.
 */
package levelplay;

import java.util.List;

/**
 * Kind 18: hands the sorted app list to the app list listener.
 */
public final class ListCallbackTask implements Runnable {
    public final int kind;
    public final AppListListener listener;
    public final List items;

    public ListCallbackTask(int kind, AppListListener listener, List items) {
        this.kind = kind;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final void run() {
        listener.onAppsLoaded(items);
    }
}
