// Stand-in for Google Mobile Ads' obfuscated rd1: a provider of one value.
package com.google.android.gms.internal.ads;

public interface rd1 {
    Object zza();
}
