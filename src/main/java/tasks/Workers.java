/*
 * Holds one background worker whose executor has a single thread, so tasks submitted to it run one
 * at a time in order.
 */
package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The worker threads of crash reporting. */
public final class Workers {
    public final Worker background = new Worker(Executors.newSingleThreadExecutor());

    public static final class Worker {
        public final ExecutorService executor;

        public Worker(ExecutorService executor) {
            this.executor = executor;
        }
    }
}
