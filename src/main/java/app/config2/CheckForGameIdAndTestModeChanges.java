/*
 * Guards thread and lifecycle. The first checkWorkerThread call binds the worker thread, and later
 * calls from any other thread throw. checkInitialized throws until markInitialized has run.
 */
package app.config2;

/**
 * Session component bound to its owning AdSession2. Its calls must run on the worker thread that
 * first used it, and only after initialization.
 */
public final class CheckForGameIdAndTestModeChanges {

    public final Object owner;

    private volatile Thread worker;

    /**
     * volatile, so a markInitialized call on one thread is seen by checkInitialized on another.
     */
    private volatile boolean initialized;

    public CheckForGameIdAndTestModeChanges(Object owner) {
        this.owner = owner;
    }

    public void markInitialized() {
        initialized = true;
    }

    public void checkWorkerThread() {
        Thread current = Thread.currentThread();
        if (worker == null) {
            worker = current;
        } else if (worker != current) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
