// Stand-in for Chartboost's obfuscated d2_2: lazy factories of SDK components; no Chartboost component exists here.
package com.chartboost.sdk.impl;

public final class d2_2 {
    private d2_2() {
    }

    public static Object h() {
        return null;
    }
}
