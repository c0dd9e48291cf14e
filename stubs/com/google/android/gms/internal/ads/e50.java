// Stand-in for Google Mobile Ads' obfuscated e50: an ad component holding its event source (f).
package com.google.android.gms.internal.ads;

public class e50 {
    public final Object f;

    public e50(Object eventSource) {
        this.f = eventSource;
    }
}
