/*
 * Runnable that logs one rewarded-video failure and passes it to its listener. Mode 0 reports a
 * load failure and any other mode reports a show failure. The instance id, error and listener are
 * fixed at construction.
 */
package ads.core;

import ads3.RewardedVideoAdListener;
import app.logging.ErrorInfo;

public final class RewardedFailureTask implements Runnable {
    public final int mode;
    public final String instanceId;
    public final ErrorInfo error;
    public final RewardedVideoAdListener listener;

    @Override
    public final void run() {
        // Fields are copied to locals before the branch. The error's errorMessage must be
        // non-null, because String.concat throws on null.
        int mode = this.mode;
        RewardedVideoAdListener listener = this.listener;
        String instanceId = this.instanceId;
        ErrorInfo error = this.error;
        switch (mode) {
            case 0:
                AdapterFactory.log(instanceId, "onRewardedVideoAdLoadFailed() error = ".concat(error.errorMessage));
                listener.onRewardedVideoAdLoadFailed(instanceId, error);
                break;
            default:
                AdapterFactory.log(instanceId, "onRewardedVideoAdShowFailed() error = ".concat(error.errorMessage));
                listener.onRewardedVideoAdShowFailed(instanceId, error);
                break;
        }
    }

    public RewardedFailureTask(CallbackScheduler callbackScheduler, String str, ErrorInfo errorInfo, RewardedVideoAdListener rewardedVideoAdListener, int mode) {
        this.mode = mode;
        this.instanceId = str;
        this.error = errorInfo;
        this.listener = rewardedVideoAdListener;
    }
}
