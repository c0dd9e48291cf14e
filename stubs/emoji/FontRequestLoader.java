// Stand-in for androidx emoji2's font request loader: the font cannot be fetched here, so a load fails.
package emoji;

import android.content.Context;

import java.util.concurrent.Executor;

public class FontRequestLoader implements MetadataLoader {
    public final Object lock = new Object();
    public Executor executor;
    public final Context context;
    public final String authority;

    public FontRequestLoader(Context context, String authority) {
        this.context = context;
        this.authority = authority;
    }

    @Override
    public void load(RecoveryBlock callback) {
        Executor target;
        synchronized (lock) {
            target = executor;
        }
        Runnable fail = () -> callback.onFailed(new RuntimeException("Unable to fetch the emoji font from " + authority));
        if (target != null) {
            target.execute(fail);
        } else {
            // Fails on the caller's thread; emoji2 instead creates its own background executor
            // here.
            fail.run();
        }
    }
}
