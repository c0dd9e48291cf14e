/*
 * Runnable that forwards one rewarded-ad event for a ShowPresenter, chosen by an action code fixed
 * at construction. Four codes resolve the presenter's lazyHolder as a RewardedAdWrapper, log the
 * event with its ad info, and call the matching method on the wrapper's listener. The fifth code
 * reports to analytics and destroys the presenter's ad instance.
 */
package ads.core;

import com.google.android.gms.internal.ads.nc_2;

import java.util.ArrayList;

import app.ads2.DispatchingHandler;
import app.ads2.RewardedAdCallback;
import app.ads2.RewardedAdWrapper;
import app.logging.LogTag;

public final class CallbackRunnable implements Runnable {
    /**
     * Selects the event: 0 clicked, 1 reward earned, 2 destroy, 3 dismissed, and any other value
     * shown.
     */
    public final int action;
    public final ShowPresenter owner;

    public CallbackRunnable(ShowPresenter showPresenter, int i) {
        this.action = i;
        this.owner = showPresenter;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // If the presenter holds no wrapper yet, the event is dropped with no log and no
                // callback.
                RewardedAdWrapper rewardedAdWrapper = (RewardedAdWrapper) this.owner.lazyHolder;
                if (rewardedAdWrapper != null) {
                    // The ad info is read only to build the trace message; the listener itself
                    // receives the wrapper.
                    DispatchingHandler adInfo = (DispatchingHandler) rewardedAdWrapper.rewardedAdInternal.adInfo;
                    LogTag.CALLBACK.logTraceMessage("RewardedAdListener onRewardedAdClicked adInfo: " + adInfo);
                    RewardedAdCallback rewardedAdCallback = rewardedAdWrapper.adListener;
                    // A wrapper without a listener still gets the log line, but nothing is
                    // notified.
                    if (rewardedAdCallback != null) {
                        rewardedAdCallback.onRewardedAdClicked(rewardedAdWrapper);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                RewardedAdWrapper rewardedAdWrapper2 = (RewardedAdWrapper) this.owner.lazyHolder;
                if (rewardedAdWrapper2 != null) {
                    DispatchingHandler adInfo2 = (DispatchingHandler) rewardedAdWrapper2.rewardedAdInternal.adInfo;
                    LogTag.CALLBACK.logTraceMessage("RewardedAdListener onUserEarnedReward adInfo: " + adInfo2);
                    RewardedAdCallback rewardedAdCallback2 = rewardedAdWrapper2.adListener;
                    if (rewardedAdCallback2 != null) {
                        rewardedAdCallback2.onUserEarnedReward(rewardedAdWrapper2);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                // Calls b on a new nc_2, built from an empty list and 112, with the presenter's
                // analytics; this runs before the ad instance is destroyed.
                new nc_2(new ArrayList(), 112).b(this.owner.analytics);
                ShowPresenter showPresenter = this.owner;
                AdSdk.destroyAd(showPresenter.adInstance);
                return;
            case 3:
                RewardedAdWrapper rewardedAdWrapper3 = (RewardedAdWrapper) this.owner.lazyHolder;
                if (rewardedAdWrapper3 != null) {
                    DispatchingHandler adInfo3 = (DispatchingHandler) rewardedAdWrapper3.rewardedAdInternal.adInfo;
                    LogTag.CALLBACK.logTraceMessage("RewardedAdListener onRewardedAdDismissed adInfo: " + adInfo3);
                    RewardedAdCallback rewardedAdCallback3 = rewardedAdWrapper3.adListener;
                    if (rewardedAdCallback3 != null) {
                        rewardedAdCallback3.onRewardedAdDismissed(rewardedAdWrapper3);
                        return;
                    }
                    return;
                }
                return;
            // Catches every code outside 0 to 3, so 4 or -1 both report the ad as shown.
            default:
                RewardedAdWrapper rewardedAdWrapper4 = (RewardedAdWrapper) this.owner.lazyHolder;
                if (rewardedAdWrapper4 != null) {
                    DispatchingHandler adInfo4 = (DispatchingHandler) rewardedAdWrapper4.rewardedAdInternal.adInfo;
                    LogTag.CALLBACK.logTraceMessage("RewardedAdListener onRewardedAdShown adInfo: " + adInfo4);
                    RewardedAdCallback rewardedAdCallback4 = rewardedAdWrapper4.adListener;
                    if (rewardedAdCallback4 != null) {
                        rewardedAdCallback4.onRewardedAdShown(rewardedAdWrapper4);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
