// Stand-in for Google Mobile Ads' obfuscated rw: a receiver handed a future's result (b).
package com.google.android.gms.internal.ads;

public interface rw {
    void b(Object result);
}
