// Stand-in for Google Mobile Ads' obfuscated c71: a future's callback, given its result or its failure.
package com.google.android.gms.internal.ads;

public interface c71 {
    void zzb(Object result);

    void zza(Throwable t);
}
