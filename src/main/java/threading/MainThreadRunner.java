/*
 * Posts runnables to the main thread's message queue after a delay, through one static Handler
 * that every caller shares. The delay follows the uptime clock that Handler uses.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadRunner {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private MainThreadRunner() {
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
