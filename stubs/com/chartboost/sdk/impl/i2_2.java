// Stand-in for Chartboost's obfuscated i2_2: lazy factories of SDK components; no Chartboost component exists here.
package com.chartboost.sdk.impl;

public final class i2_2 {
    private i2_2() {
    }

    public static Object d() {
        return null;
    }
}
