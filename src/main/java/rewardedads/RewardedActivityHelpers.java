/*
 * Each of the three static methods takes a RewardedActivityInteractor and a provider or int state,
 * but has an empty body, so a call changes no state.
 */
package rewardedads;

import com.smaato.sdk.ng.rewarded.RewardedActivityInteractor;
import com.smaato.sdk.ng.views.TouchAreaDelegate;

public abstract class RewardedActivityHelpers {

    public static void setClickStateProvider(RewardedActivityInteractor rewardedActivityInteractor, TouchAreaDelegate.ClickStateProvider clickStateProvider) {
    }

    public static void setDisplayState(RewardedActivityInteractor rewardedActivityInteractor, int i) {
    }

    public static void setRewardState(RewardedActivityInteractor rewardedActivityInteractor, int i) {
    }

}
