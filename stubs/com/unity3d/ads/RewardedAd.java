// Stand-in for Unity Ads RewardedAd: a rewarded ad; no rewarded ad loads here.
package com.unity3d.ads;

public class RewardedAd {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
