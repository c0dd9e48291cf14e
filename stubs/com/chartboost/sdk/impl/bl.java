// Stand-in for Chartboost's obfuscated bl: lazy factories of SDK components; no Chartboost component exists here.
package com.chartboost.sdk.impl;

public final class bl {
    private bl() {
    }

    public static Object Y() {
        return null;
    }

    public static Object F() {
        return null;
    }
}
