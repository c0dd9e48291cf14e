// Stand-in for Google Mobile Ads' obfuscated wg0: a callable giving one value.
package com.google.android.gms.internal.ads;

public interface wg0 {
    Object zza_3();
}
