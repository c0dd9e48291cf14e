/*
 * The static block starts the handler thread when the class loads, so its looper is ready before
 * any caller reads the field.
 */
package ads.core;

import android.os.HandlerThread;

/** The shared, started background thread whose looper file work is posted to. */
public final class WorkerThreads {
    public static final WorkerThreads instance = new WorkerThreads();
    public static final HandlerThread handlerThread;

    static {
        handlerThread = new HandlerThread("worker-handler-thread");
        handlerThread.start();
    }

    private WorkerThreads() {
    }
}
