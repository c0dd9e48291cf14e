// Stand-in for Google Mobile Ads' obfuscated ow: the ad SDK's background executor (f).
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ow {
    public static final Executor f = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AdWorker(Background)");
        thread.setDaemon(true);
        return thread;
    });

    private ow() {
    }
}
