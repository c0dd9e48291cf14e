// Stand-in for Google Mobile Ads' obfuscated z30: here a named worker, one pool thread (c) and a
// main-thread handler (b) that take work until close() sets a.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class z30 {
    /** Closed: no more work is taken. */
    public volatile boolean a;
    /** The main-thread handler results are posted to. */
    public final Object b;
    /** The worker pool. */
    public final Object c;

    public z30(String name) {
        AtomicInteger count = new AtomicInteger();
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
                runnable -> {
                    Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                });
        pool.allowCoreThreadTimeOut(true);
        this.b = new Handler(Looper.getMainLooper());
        this.c = pool;
    }

    public void execute(Runnable task) {
        if (!a && !((ThreadPoolExecutor) c).isShutdown()) {
            ((ThreadPoolExecutor) c).execute(task);
        }
    }

    public void close() {
        a = true;
        ((ThreadPoolExecutor) c).shutdown();
    }
}
