/*
 * A HandlerThread whose handler field must be set before postTask is called.
 */
package ads.core;

import android.os.Handler;
import android.os.HandlerThread;

/** The thread that one event sender's queue work runs on, in the order it is posted. */
public class AdLoadHelper2 extends HandlerThread {
    public Handler handler;

    public AdLoadHelper2(String name) {
        super(name);
    }

    public void postTask(Runnable task) {
        // A null handler here throws NullPointerException.
        handler.post(task);
    }
}
