// Stand-in for Google Mobile Ads' obfuscated jo_2: a callback given a request's result or failure.
package com.google.android.gms.internal.ads;

public interface jo_2 {
    void zzb(t30 result);

    void zza(Throwable failure);
}
