/*
 * Reports the outcome of loading a rewarded ad: either the loaded wrapper or an ErrorInfo.
 */
package app.ads2;

import app.logging.ErrorInfo;

public interface RewardedAdLoadCallback {
   void onRewardedAdLoaded(RewardedAdWrapper rewardedAd);

   void onRewardedAdLoadFailed(ErrorInfo error);
}
