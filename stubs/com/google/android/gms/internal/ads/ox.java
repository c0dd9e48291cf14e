// Stand-in for Google Mobile Ads' obfuscated ox: future helpers; K gives an already failed future.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ox {
    private ox() {
    }

    public static ListenableFuture<Object> K(Throwable failure) {
        return Futures.immediateFailedFuture(failure);
    }

    public static ListenableFuture<Object> j0(ListenableFuture<?> future, Class<Throwable> type,
            com.google.common.util.concurrent.AsyncFunction<Throwable, Object> fallback, java.util.concurrent.Executor executor) {
        @SuppressWarnings("unchecked") ListenableFuture<Object> input = (ListenableFuture<Object>) future;
        return Futures.catchingAsync(input, type, fallback, executor);
    }

    public static ListenableFuture<Object> p0(ListenableFuture<?> future,
            com.google.common.util.concurrent.AsyncFunction<Object, Object> next, java.util.concurrent.Executor executor) {
        @SuppressWarnings("unchecked") ListenableFuture<Object> input = (ListenableFuture<Object>) future;
        return Futures.transformAsync(input, next, executor);
    }
}
