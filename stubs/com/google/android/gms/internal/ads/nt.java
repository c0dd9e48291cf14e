// Stand-in for Google Mobile Ads' obfuscated nt: a curve point in extended coordinates (c, d, e, each ten limbs).
package com.google.android.gms.internal.ads;

public final class nt {
    public final Object c = new long[10];
    public final Object d = new long[10];
    public final Object e = new long[10];
    public final int kind;

    public nt(int kind) {
        this.kind = kind;
    }
}
