// Stand-in for Google Mobile Ads' obfuscated r61: an async callable giving a future.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public interface r61 {
    ListenableFuture<?> zza_3();
}
