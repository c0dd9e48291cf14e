// Stand-in for Unity Ads InterstitialShowListener: told when an interstitial show fails.
package com.unity3d.ads;

public interface InterstitialShowListener {
    void onFailed(InterstitialAd ad, UnityAdsError error);
}
