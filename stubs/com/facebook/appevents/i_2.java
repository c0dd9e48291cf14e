// Stand-in for the Facebook SDK's obfuscated AppEventQueue: queues app events; a flush sends them nowhere.
package com.facebook.appevents;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class i_2 {
    public static final AppEventCollection a = new AppEventCollection();
    public static final ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor();
    public static volatile ScheduledFuture<?> c;
    public static final Runnable d = () -> {
        c = null;
        d(n_2.TIMER);
    };

    private i_2() {
    }

    /**
     * Ignores reason; drops events the real SDK would upload.
     */
    public static void d(n_2 reason) {
        a.clear();
    }
}
