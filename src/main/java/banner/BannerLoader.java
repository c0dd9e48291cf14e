/*
 * Keeps the executor and the values that one banner load uses; onError marks the load finished and
 * logs the failure.
 */
package banner;

import android.util.Log;

import java.util.concurrent.Executor;

/**
 * One banner load: once finished it acts no more; it keeps what the success step needs.
 */
public final class BannerLoader {
    public final Executor executor;
    /**
     * volatile, so a finish on one thread is seen by work running on another.
     */
    public volatile boolean finished;
    public Object timeout;
    public Object taskStartedTime;
    public Object eventContext;
    public Object auctionDataReporter;
    public Object viewFactory;
    public Object bannerListener;

    public BannerLoader(Executor executor) {
        this.executor = executor;
    }

    public final void onError(Throwable error) {
        finished = true;
        Log.w("BannerLoader", "banner load failed", error);
    }
}
