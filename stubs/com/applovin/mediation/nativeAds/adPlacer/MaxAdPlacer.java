// Stand-in for AppLovin's MaxAdPlacer: places native ads in a feed; it places none here.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void c(MaxAdPlacer placer) {
    }
}
