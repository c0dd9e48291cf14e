/*
 * Wraps Future.get with a fixed timeout. When time runs out it throws TimeoutException but does
 * not cancel the task; a failure of the task arrives wrapped in ExecutionException.
 */
package crashreport;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Blocks the calling thread, even the main one, until a task ends or four seconds pass.
 */
public final class TaskWaiter {

    public static final long TIMEOUT_SECONDS = 4;

    private TaskWaiter() {
    }

    public static <T> T await(Future<T> task) throws InterruptedException, ExecutionException, TimeoutException {
        return task.get(TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }
}
