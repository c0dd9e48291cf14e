/*
 * Sends work to the main thread through one handler on the main looper, made when the class loads.
 */
package ads.bridge;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadPoster {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadPoster() {
    }

    /** Runs the task now when on the main thread, else posts it there. */
    public static void post(Runnable task) {
        // Run inline here, the task has already finished when post returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
