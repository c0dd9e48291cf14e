/*
 * Rewarded ad with no extra reward step; the reward only reports to the base callback.
 */
package solrivia;

import io.beldato.xiconchanger.base.XicBaseActivity;

import callback.AdResult;

public final class SimpleRewardedAd extends RewardedAdBase {

    public SimpleRewardedAd(XicBaseActivity activity, String action, AdResult callback) {
        super(activity, action, callback);
    }
}
