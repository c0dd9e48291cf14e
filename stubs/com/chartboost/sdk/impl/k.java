// Stand-in for Chartboost's obfuscated k: lazy factories of SDK components; no Chartboost component exists here.
package com.chartboost.sdk.impl;

public final class k {
    private k() {
    }

    public static Object c() {
        return null;
    }

    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }
}
