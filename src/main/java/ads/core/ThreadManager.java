/*
 * post queues the runnable on the main looper through a fresh Handler, so it runs later, even when
 * called from the main thread.
 */
package ads.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on a thread of its own choosing; post runs it on the main thread.
 */
public interface ThreadManager {

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
