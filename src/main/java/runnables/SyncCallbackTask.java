/*
 * Runnable that does nothing when run; only its kind, set at construction, carries information.
 */
package runnables;

/**
 * Kind 3: the no-op that marks a surface's part of a sync as done.
 */
public final class SyncCallbackTask implements Runnable {
    public final int kind;

    public SyncCallbackTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
