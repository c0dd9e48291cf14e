/*
 * Collects settings in public fields, and build turns them into a fixed-size pool of daemon
 * threads named name-1, name-2 and so on.
 */
package app.tasks;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds a pool whose threads are named after name; idle threads end after keepAliveSeconds.
 */
public final class ExecutorBuilder {

    public String name = "pool";
    public int poolSize = Math.max(2, Runtime.getRuntime().availableProcessors());
    public long keepAliveSeconds = 30L;

    public final ThreadPoolExecutor build() {
        final String prefix = name;
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, prefix + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        // Core and maximum size are equal and the queue has no bound, so the pool never grows past
        // poolSize and extra tasks wait.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(poolSize, poolSize, keepAliveSeconds, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), factory);
        // Core threads also end when idle, so an idle pool holds no threads; this needs
        // keepAliveSeconds above zero, or the call throws IllegalArgumentException.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
