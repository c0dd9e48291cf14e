/*
 * notifyError has an empty body, so passing it a listener and an error has no effect.
 */
package rewardedads;

import com.smaato.sdk.ng.rewarded.NextGenRewardedAd;

public abstract class RewardedAdErrors {

    public static void notifyError(NextGenRewardedAd.Listener listener, Throwable error) {
    }

}
