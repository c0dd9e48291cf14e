// Stand-in for Chartboost's obfuscated ab_2: lazy factories of SDK components; no Chartboost component exists here.
package com.chartboost.sdk.impl;

public final class ab_2 {
    private ab_2() {
    }

    public static Object a() {
        return null;
    }
}
