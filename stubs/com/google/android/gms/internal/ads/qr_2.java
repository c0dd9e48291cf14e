// Stand-in for Google Mobile Ads' obfuscated qr_2: a mediation adapter wrapper holding the adapter (b).
package com.google.android.gms.internal.ads;

public class qr_2 {
    public final Object b;

    public qr_2(Object adapter) {
        this.b = adapter;
    }
}
