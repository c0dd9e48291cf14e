// Stand-in for Google Mobile Ads' obfuscated c11: an overlay event, its code (a) and name (b).
package com.google.android.gms.internal.ads;

public class c11 {
    public final int a;
    public final String b;

    public c11(int code, String name) {
        this.a = code;
        this.b = name;
    }
}
