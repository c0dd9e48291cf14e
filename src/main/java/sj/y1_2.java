/*
 * Runs every task given to a on one shared thread, one at a time and in the order given.
 */
package sj;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs tasks on one background thread. */
public final class y1_2 {
    /**
     * Created when the class loads and never shut down here.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private y1_2() {
    }

    public static void a(Runnable task) {
        EXECUTOR.execute(task);
    }
}
