// Stand-in for a media player's handler wrapper: posts to its looper's thread.
package handler;

import android.os.Handler;
import android.os.Looper;

public class ThreadHandler {
    private final Handler handler;

    public ThreadHandler(Looper looper) {
        this.handler = new Handler(looper);
    }

    public boolean post(Runnable task) {
        return handler.post(task);
    }
}
