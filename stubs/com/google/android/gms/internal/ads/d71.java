// Stand-in for Google Mobile Ads' obfuscated d71: hands a finished future's result or failure to its callback.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class d71 implements Runnable {
    private final int kind;
    private final Future<?> future;
    private final c71 callback;

    public d71(int kind, Future<?> future, c71 callback) {
        this.kind = kind;
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object result;
        try {
            result = com.google.common.util.concurrent.Futures.getDone(future);
        } catch (ExecutionException e) {
            callback.zza(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.zza(e);
            return;
        }
        callback.zzb(result);
    }
}
