// Stand-in for Google Mobile Ads' obfuscated rt1: the legacy form of an audio offload support value.
package com.google.android.gms.internal.ads;

public final class rt1 {
    public final Object support;

    public rt1(Object support) {
        this.support = support;
    }
}
