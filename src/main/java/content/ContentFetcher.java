/*
 * Shared fetch state. The flags are volatile, so a write on one thread is seen by the next read on
 * another. fetchTask is not volatile, so threads that share it should synchronize on lock.
 */
package content;

import com.google.android.gms.internal.ads.vh_2;

/** State of a content fetch: whether it is wanted, loaded and refreshed, and the task doing it. */
public class ContentFetcher {
    public final Object lock = new Object();
    public volatile boolean enabled;
    public vh_2 fetchTask;
    private volatile boolean loaded;
    private volatile boolean refreshed;

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isRefreshed() {
        return refreshed;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setRefreshed(boolean refreshed) {
        this.refreshed = refreshed;
    }
}
