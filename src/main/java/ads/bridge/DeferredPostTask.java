/*
 * Schedules a probe load for a named step unless its init gate has been disposed. When run, it
 * submits a ProbeLoadTask carrying this task and the lower-cased name to the EventBus.
 */
package ads.bridge;

import android.content.Context;

public final class DeferredPostTask extends BaseTask {
    public final InitGate state;
    public final String name;
    public final Context context;
    public final ProbeBase callbacks;
    public final BaseTask next;

    public DeferredPostTask(InitGate state, String name, Context context, ProbeBase callbacks, BaseTask next) {
        this.state = state;
        this.name = name;
        this.context = context;
        this.callbacks = callbacks;
        this.next = next;
    }

    @Override
    public final void execute() {
        // A disposed gate drops the work silently, so nothing is queued after disposal.
        if (this.state.disposed.get()) {
            return;
        }

        String lower = this.name.toLowerCase();
        EventBus.submit(new ProbeLoadTask(this, lower));
    }
}
