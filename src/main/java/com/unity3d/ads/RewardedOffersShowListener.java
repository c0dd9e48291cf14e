// Stand-in for Unity Ads RewardedOffersShowListener: the show events of a rewarded offers ad.
package com.unity3d.ads;

public interface RewardedOffersShowListener {
    void onStarted(RewardedOffersAd ad);

    void onClicked(RewardedOffersAd ad);

    void onCompleted(RewardedOffersAd ad, ShowFinishState state);

    void onFailed(RewardedOffersAd ad, UnityAdsError error);
}
