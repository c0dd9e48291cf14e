// Stand-in for Google Mobile Ads' obfuscated ef_2: a listener of an ad loader, by kind.
package com.google.android.gms.internal.ads;

public class ef_2 {
    public final int kind;
    public final Object owner;

    public ef_2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
