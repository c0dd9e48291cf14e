// Stand-in for an ad network adapter's threads: worker runs posted tasks in the background.
package ads.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdThreads {
    public static final AdThreads worker = new AdThreads("AdWorker");

    private final ScheduledExecutorService executor;

    private AdThreads(String name) {
        executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        });
    }

    public void post(Runnable task, long delayMs) {
        executor.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
