// Stand-in for AppLovin's obfuscated nativeAd b_2: a native ad loader; no native ad is ever loaded here.
package com.applovin.impl.sdk.nativeAd;

public class b_2 {
    public static void e(b_2 loader, AppLovinNativeAdImpl ad) {
    }
}
