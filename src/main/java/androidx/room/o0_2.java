/*
 * Locks this in both methods, so the queue and the active slot change together.
 */
package androidx.room;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs its tasks one at a time, in order, on the given executor.
 */
public final class o0_2 implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public o0_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        tasks.offer(new n0(0, command, this));
        // With a task active, the new one waits for the next c().
        if (active == null) {
            c();
        }
    }

    /** Starts the next queued task, if any. */
    public synchronized void c() {
        // An empty queue leaves active null, so the next execute starts at once.
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
