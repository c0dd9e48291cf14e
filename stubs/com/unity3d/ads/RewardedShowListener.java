// Stand-in for Unity Ads RewardedShowListener: told when a rewarded show fails.
package com.unity3d.ads;

public interface RewardedShowListener {
    void onFailed(RewardedAd ad, UnityAdsError error);
}
