// Stand-in for Google Mobile Ads' obfuscated x30: a chain step by kind; kind 0 moves on to the next request future unless the loader is closed.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;

public final class x30 implements AsyncFunction<Object, Object> {
    public final int kind;
    public final Object loader;
    public final Object callback;
    public final Object next;

    public x30(int kind, Object loader, Object callback, Object next) {
        this.kind = kind;
        this.loader = loader;
        this.callback = callback;
        this.next = next;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ListenableFuture<Object> apply(Object previous) {
        if (((z30) loader).a) {
            return Futures.immediateFailedFuture(new CancellationException("loader closed"));
        }
        return (ListenableFuture<Object>) next;
    }
}
