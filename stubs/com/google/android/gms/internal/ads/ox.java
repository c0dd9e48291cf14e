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
}
