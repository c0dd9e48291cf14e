/*
 * Lifecycle hook that unregisters one of the activity's listeners from a ResService on release.
 * The kind given at construction picks the pair: 0 is loadCallbacks, 1 is gifCallbacks, 2 is
 * pendingJobs, 3 is myWorksCallbacks, and any other value is activityCallbacks.
 */
package app.ui2;

import lifecycle.LifecycleCallback;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.service.ResService;

public final class ListenerRemover implements LifecycleCallback {
    public final int kind;
    public final IconPickActivity activity;
    public final ResService service;

    public ListenerRemover(IconPickActivity activity, ResService service, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.service = service;
    }

    @Override
    public final void release() {
        switch (this.kind) {
            case 0: {
                // Each branch reads the listener field at release time, not at construction. A
                // null field skips the removal.
                GifListUpdater listener = this.activity.iconPackListener2;
                if (listener != null) {
                    this.service.loadCallbacks.remove(listener);
                    return;
                }
                return;
            }
            case 1: {
                PickActivityHolder listener = this.activity.iconPackListener;
                if (listener != null) {
                    this.service.gifCallbacks.remove(listener);
                    return;
                }
                return;
            }
            case 2: {
                IconPickScrollListener listener = this.activity.scrollListener;
                if (listener != null) {
                    this.service.pendingJobs.remove(listener);
                    return;
                }
                return;
            }
            case 3: {
                ActivityIndexHolder listener = this.activity.activityIndexHolder;
                if (listener != null) {
                    this.service.myWorksCallbacks.remove(listener);
                    return;
                }
                return;
            }
        }
        // Only kinds outside 0..3 reach this point, because every case returns. They remove
        // listHelper from activityCallbacks.
        ListHelper listener = this.activity.listHelper;
        if (listener != null) {
            this.service.activityCallbacks.remove(listener);
        }
    }
}
