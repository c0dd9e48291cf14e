/*
 * Posts runnables to the main looper's queue. They run later and in order, even when post is
 * called from the main thread itself.
 */
package levelplay;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public final class MainThread {
    public static final MainThread instance = new MainThread();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public final void post(Runnable task) {
        handler.post(task);
    }
}
