// Stand-in for Google Mobile Ads' obfuscated oi: a pending result that can be failed (b).
package com.google.android.gms.internal.ads;

public interface oi {
    void b(Exception failure);
}
