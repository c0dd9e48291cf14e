// Stand-in for Chartboost's obfuscated e5_2: lazy factories of SDK components; no Chartboost component exists here.
package com.chartboost.sdk.impl;

public final class e5_2 {
    private e5_2() {
    }

    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }
}
