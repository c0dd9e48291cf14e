// Stand-in for Google Mobile Ads' obfuscated qw: told that a future failed (zza_4).
package com.google.android.gms.internal.ads;

public interface qw {
    void zza_4();
}
