/*
 * Holds an app context and lazily starts one background HandlerThread that all callers share.
 */
package ads.bridge;

import android.os.Handler;
import android.os.HandlerThread;

/** The SDK's app context and the background handler that writes its stores. */
public final class AppStore {
    private static Handler handler;

    public final Object context;

    public AppStore(Object context) {
        this.context = context;
    }

    public static synchronized Handler handler() {
        if (handler == null) {
            // Started once under the class lock. Nothing here quits it, so it lasts as long as the
            // process, and work posted to the handler runs on it in order.
            HandlerThread thread = new HandlerThread("AppStore");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
