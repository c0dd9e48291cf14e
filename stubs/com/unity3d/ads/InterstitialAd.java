// Stand-in for Unity Ads InterstitialAd: an interstitial; no interstitial loads here.
package com.unity3d.ads;

public class InterstitialAd {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
