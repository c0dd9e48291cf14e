// Stand-in for Google Mobile Ads' obfuscated b20: the core factory of the ad component, holding six providers.
package com.google.android.gms.internal.ads;

public final class b20 {
    public final Object[] providers;

    public b20(Object a, Object b, Object c, Object d, Object e, Object f) {
        this.providers = new Object[]{a, b, c, d, e, f};
    }
}
