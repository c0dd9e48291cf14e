/*
 * Queues runnables on the main looper through one shared Handler. Runnables posted from the same
 * thread run in the order they were posted.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs listener callbacks on the main thread, after the current work has returned.
 */
public final class TaskExecutor {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
