// Stand-in for AppLovin AppLovinNativeAdImpl: the native ad type; no native ad is served here.
package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.h5_2;

public class AppLovinNativeAdImpl {
    public static Object t(h5_2 settings) {
        return null;
    }
}
