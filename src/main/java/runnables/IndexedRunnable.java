/*
 * Dispatches on kind. Kinds 10 to 13 dismiss the purchase dialog through PurchaseDialogManager,
 * kind 22 adds target to LifecycleTracker's observer list, and any other kind returns without
 * doing anything. Kind and target are fixed at construction, so one instance always repeats the
 * same step.
 */
package runnables;

import app.purchase.PurchaseDialogManager;
import lifecycle.LifecycleTracker;

/**
 * One Runnable for several posted steps; kind picks what run does. Kinds 10 to 13 are billing
 * steps on the main thread after which the wait for Google Play is over.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Leaves target null; only kind 22 reads it.
     */
    public IndexedRunnable(int kind) {
        this(kind, null);
    }

    public IndexedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
            case 11:
            case 12:
            case 13:
                // Disconnected, connection ended, owned purchases found or product details loaded.
                PurchaseDialogManager.getInstance().dismissDialog();
                return;
            case 22: {
                // Adds the lifecycle observer once; a second post of the same observer does nothing.
                LifecycleTracker.instance.observers.addIfAbsent(target);
                return;
            }
            default:
        }
    }
}
