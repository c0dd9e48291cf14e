// Stand-in for Chartboost's obfuscated a8_2: lazy factories of SDK components; no Chartboost component exists here.
package com.chartboost.sdk.impl;

public final class a8_2 {
    private a8_2() {
    }

    public static Object a() {
        return null;
    }
}
