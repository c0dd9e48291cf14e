// Stand-in for Unity Ads BannerAd: a banner; no banner loads here.
package com.unity3d.ads;

public class BannerAd {
    public static final Companion Companion_2 = new Companion();

    public static final class Companion {
    }
}
