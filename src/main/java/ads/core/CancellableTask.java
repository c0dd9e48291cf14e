/*
 * Adapts a scheduler handle to ScheduledTask; cancel just forwards to the handle, and no state is
 * kept here.
 */
package ads.core;

import com.google.firebase.messaging.d0_2;

/**
 * A task scheduled by Scheduler; cancel stops it if it has not run yet.
 */
public final class CancellableTask implements ScheduledTask {
    public final d0_2 handle;

    public CancellableTask(d0_2 handle) {
        this.handle = handle;
    }

    @Override
    public void cancel() {
        handle.cancel();
    }
}
