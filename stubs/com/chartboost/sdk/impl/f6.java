// Stand-in for Chartboost's obfuscated f6: lazy factories of SDK components; no Chartboost component exists here.
package com.chartboost.sdk.impl;

public final class f6 {
    private f6() {
    }

    public static Object e() {
        return null;
    }

    public static Object l() {
        return null;
    }
}
