// Stand-in for Google Mobile Ads' obfuscated jq_2: a work timer holding its owner (d).
package com.google.android.gms.internal.ads;

public class jq_2 {
    public final Object d;

    public jq_2(Object d) {
        this.d = d;
    }
}
