/*
 * Holds a mutable target, and lazily makes one main-looper Handler that all callers share.
 */
package ads.bridge;

import android.os.Handler;
import android.os.Looper;

/** Holds the target a callback acts on; mainHandler() posts to the main thread. */
public class CallbackHolder {
    private static Handler mainHandler;

    public Object target;

    public CallbackHolder(Object target) {
        this.target = target;
    }

    public static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            // Made under the class lock, so concurrent first calls get the same handler.
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }
}
