// Stand-in for Google Mobile Ads' obfuscated hz: a provider of one value.
package com.google.android.gms.internal.ads;

public interface hz {
    Object zzb();
}
