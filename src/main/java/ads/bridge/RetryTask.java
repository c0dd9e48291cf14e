/*
 * Re-runs whatever request the manager holds when the retry fires, so a request that was cleared
 * meanwhile is skipped.
 */
package ads.bridge;

/** Runs the config fetch again, if one is still pending. */
public final class RetryTask implements Runnable {
    public final FetchManager manager;

    public RetryTask(FetchManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Runnable request;
        synchronized (manager) {
            request = manager.pendingRequest;
        }
        // The request runs after the monitor is released.
        if (request != null) {
            request.run();
        }
    }
}
