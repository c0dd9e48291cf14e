// Stand-in for Google Mobile Ads' obfuscated zh0: a mediation network's init response, its app key (h), user id (i),
// provider settings (f), app config (g) and load source (k).
package com.google.android.gms.internal.ads;

public class zh0 {
    public final Object h;
    public final Object i;
    public Object f;
    public Object g;
    public Object k;

    public zh0(Object h, Object i) {
        this.h = h;
        this.i = i;
    }
}
