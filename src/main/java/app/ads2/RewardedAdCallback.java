/*
 * Callbacks for the display lifecycle of a rewarded ad, each receiving the wrapper it concerns;
 * failing to show also carries an ErrorInfo.
 */
package app.ads2;

import app.logging.ErrorInfo;

public interface RewardedAdCallback {
   void onRewardedAdShown(RewardedAdWrapper wrapper);

   void onRewardedAdFailedToShow(RewardedAdWrapper wrapper, ErrorInfo error);

   void onRewardedAdDismissed(RewardedAdWrapper wrapper);

   void onUserEarnedReward(RewardedAdWrapper wrapper);

   void onRewardedAdClicked(RewardedAdWrapper wrapper);
}
