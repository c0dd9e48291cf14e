// Stand-in for Google Mobile Ads' obfuscated y90: a factory over eight providers.
package com.google.android.gms.internal.ads;

public final class y90 {
    public final Object[] providers;

    public y90(Object a, Object b, Object c, Object d, Object e, Object f, Object g, Object h) {
        this.providers = new Object[]{a, b, c, d, e, f, g, h};
    }
}
