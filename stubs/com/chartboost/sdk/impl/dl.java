// Stand-in for Chartboost's obfuscated dl: lazy factories of SDK components; no Chartboost component exists here.
package com.chartboost.sdk.impl;

public final class dl {
    private dl() {
    }

    public static Object a() {
        return null;
    }

    public static Object f() {
        return null;
    }
}
