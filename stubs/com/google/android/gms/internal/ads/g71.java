// Stand-in for Google Mobile Ads' obfuscated g71: an already finished future with no value (c).
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class g71 {
    public static final ListenableFuture<Object> c = Futures.immediateFuture(null);

    private g71() {
    }
}
