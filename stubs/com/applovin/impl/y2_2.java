// Stand-in for AppLovin's obfuscated y2_2: reads values from an ad-settings object, which has none here.
package com.applovin.impl;

public final class y2_2 {
    public static Object t(h5_2 settings) {
        return null;
    }

    public static Object u(h5_2 settings) {
        return null;
    }

    public static Object y(h5_2 settings) {
        return null;
    }
}
