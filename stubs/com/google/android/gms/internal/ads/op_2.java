// Stand-in for Google Mobile Ads' obfuscated op_2: a fallback by kind; kind 3 lets a failed request step pass so the chain goes on.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class op_2 implements AsyncFunction<Throwable, Object> {
    public final int kind;
    public final Object target;

    public op_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ListenableFuture<Object> apply(Throwable failure) {
        return Futures.immediateFuture(null);
    }
}
