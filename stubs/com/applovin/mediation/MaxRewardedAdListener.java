// Stand-in for AppLovin MAX MaxRewardedAdListener: rewarded callbacks.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
