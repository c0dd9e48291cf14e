// Stand-in for Google Mobile Ads' obfuscated gt1: a player event tracker holding its callbacks (e).
package com.google.android.gms.internal.ads;

public class gt1 {
    public final Object e;

    public gt1(Object callbacks) {
        this.e = callbacks;
    }
}
