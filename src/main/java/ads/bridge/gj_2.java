/*
 * Creates the handler lazily and returns that same one afterwards.
 */
package ads.bridge;

/** The main thread's handler. */
public final class gj_2 {
    private static android.os.Handler handler;

    private gj_2() {
    }

    /**
     * synchronized, so racing first calls still create just one handler.
     */
    public static synchronized android.os.Handler g0() {
        if (handler == null) {
            handler = new android.os.Handler(android.os.Looper.getMainLooper());
        }
        return handler;
    }
}
