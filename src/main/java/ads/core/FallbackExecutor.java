/*
 * Each command is handed to a cached thread pool, so it starts at once on an idle thread or on a
 * newly made one.
 */
package ads.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work that could not be launched as a coroutine on plain background threads.
 */
public final class FallbackExecutor implements Executor {
    private final ExecutorService executor = Executors.newCachedThreadPool();

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
