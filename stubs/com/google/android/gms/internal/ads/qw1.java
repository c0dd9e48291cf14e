// Stand-in for Google Mobile Ads' obfuscated qw1: a media period id (uid a, ad group b, ad index c, extra d).
package com.google.android.gms.internal.ads;

public class qw1 {
    public final Object a;
    public final long b;
    public final long c;
    public final Object d;

    public qw1(Object a, Object d, long b, long c) {
        this.a = a;
        this.d = d;
        this.b = b;
        this.c = c;
    }
}
