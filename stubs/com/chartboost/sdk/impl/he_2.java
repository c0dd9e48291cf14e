// Stand-in for Chartboost's obfuscated he_2: lazy factories of SDK components; no Chartboost component exists here.
package com.chartboost.sdk.impl;

public final class he_2 {
    private he_2() {
    }

    public static Object d() {
        return null;
    }
}
