/*
 * Each instance is an immutable triple of kind, target and owner. A lazily made shared instance
 * holds a ConcurrentHashMap as its target. A static single-thread executor runs posted tasks one
 * at a time, in the order they were posted.
 */
package ads.bridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds a target and its owner under a kind; statically, posts ad work to one background thread
 * in order.
 */
public final class AdRegistry {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ad-registry");
        // A daemon thread, so a queued or idle worker never keeps the process from exiting.
        thread.setDaemon(true);
        return thread;
    });

    public final int kind;
    public final Object target;
    public final Object owner;

    public AdRegistry(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    private static AdRegistry shared;

    /** The shared registry, made on first use; its target is the map of registered entries. */
    public static synchronized AdRegistry getInstance() {
        if (shared == null) {
            // ConcurrentHashMap allows access from several threads without outside locking.
            shared = new AdRegistry(0, new java.util.concurrent.ConcurrentHashMap<>(), null);
        }
        return shared;
    }

    /** Runs the task on the registry's background thread, after the tasks posted before it. */
    public static void post(Runnable task) {
        WORKER.execute(task);
    }
}
