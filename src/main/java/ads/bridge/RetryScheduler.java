/*
 * One shared main-looper handler, made at class load, queues every retry.
 */
package ads.bridge;

import android.os.Handler;
import android.os.Looper;

/** Runs a retry after a number of seconds on the main looper. */
public final class RetryScheduler {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private RetryScheduler() {
    }

    public static void schedule(Runnable task, int delaySeconds) {
        // Multiplied as a long, so 30 becomes 30000 ms and large second counts don't overflow int.
        HANDLER.postDelayed(task, delaySeconds * 1000L);
    }
}
