// Stand-in for AppLovin's obfuscated ad b_2: reads values from an ad-settings object, which has none here.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.h5_2;

public final class b_2 {
    public static Object J(h5_2 settings) {
        return null;
    }

    public static Object t(h5_2 settings) {
        return null;
    }

    public static Object z(h5_2 settings) {
        return null;
    }

    public static Object N(h5_2 settings) {
        return null;
    }

    public static Object D(h5_2 settings) {
        return null;
    }

    public static Object u(h5_2 settings) {
        return null;
    }
}
