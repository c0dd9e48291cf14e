/*
 * Callback contract for rewarded video ads, keyed by the ad id. Load and show failures carry an
 * ErrorInfo, and the reward arrives through its own callback, separate from open, click and close.
 */
package ads3;

import app.logging.ErrorInfo;

/**
 * Typed listener for rewarded video ad lifecycle events.
 */
public interface RewardedVideoAdListener {

    void onRewardedVideoAdLoadSuccess(String adId);

    void onRewardedVideoAdLoadFailed(String adId, ErrorInfo errorInfo);

    void onRewardedVideoAdShowFailed(String adId, ErrorInfo errorInfo);

    void onRewardedVideoAdOpened(String adId);

    void onRewardedVideoAdClosed(String adId);

    void onRewardedVideoAdClicked(String adId);

    void onRewardedVideoAdRewarded(String adId);
}
