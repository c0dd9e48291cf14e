// Stand-in for Google Mobile Ads' obfuscated xn0: a factory combining a context provider with two others.
package com.google.android.gms.internal.ads;

public final class xn0 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public xn0(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }
}
