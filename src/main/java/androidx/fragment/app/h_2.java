/*
 * Pairs a registry with one event so the hand-off can be posted as a Runnable; the flag turns
 * repeat runs into no-ops.
 */
package androidx.fragment.app;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.o_2;

/** Hands one lifecycle event to a registry, at most once. */
public final class h_2 implements Runnable {
    public final a0_2 registry;
    public final o_2 event;
    private boolean wasExecuted;

    public h_2(a0_2 registry, o_2 event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event);
            // Set after the call, so if handleLifecycleEvent throws, the next run tries the event
            // again.
            wasExecuted = true;
        }
    }
}
