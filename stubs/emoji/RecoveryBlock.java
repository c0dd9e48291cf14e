// Stand-in for androidx emoji2's loader callback: passes a failure on and stops the load executor.
package emoji;

import com.facebook.appevents.j_2;

import java.util.concurrent.ThreadPoolExecutor;

public class RecoveryBlock {
    public final j_2 callback;
    public final ThreadPoolExecutor executor;

    public RecoveryBlock(j_2 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Object metadata) {
        // Only shuts down; emoji2 first passes the metadata to the callback.
        executor.shutdown();
    }

    public void onFailed(Throwable throwable) {
        try {
            callback.u(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
