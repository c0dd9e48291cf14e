// Stand-in for AppLovin's obfuscated k3_2: reads a value from an ad-settings object, which has none here.
package com.applovin.impl;

public final class k3_2 {
    public static Object h(h5_2 settings) {
        return null;
    }
}
