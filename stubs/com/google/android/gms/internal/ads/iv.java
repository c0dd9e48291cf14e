// Stand-in for Google Mobile Ads' obfuscated iv: a factory over three providers.
package com.google.android.gms.internal.ads;

public final class iv {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;

    public iv(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
    }
}
