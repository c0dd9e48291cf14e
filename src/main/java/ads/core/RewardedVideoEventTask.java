/*
 * Runnable that logs and forwards an open or close event for a rewarded-video instance. Mode 0
 * calls onRewardedVideoAdOpened and any other mode calls onRewardedVideoAdClosed. The id and
 * listener are captured at construction, and run calls the listener without a null check.
 */
package ads.core;

import ads3.RewardedVideoAdListener;

public final class RewardedVideoEventTask implements Runnable {
    public final int mode;
    public final String instanceId;
    public final RewardedVideoAdListener listener;

    @Override
    public final void run() {
        int mode = this.mode;
        RewardedVideoAdListener rewardedVideoAdListener = this.listener;
        String str = this.instanceId;
        switch (mode) {
            case 0:
                AdapterFactory.log(str, "onRewardedVideoAdOpened()");
                rewardedVideoAdListener.onRewardedVideoAdOpened(str);
                break;
            default:
                AdapterFactory.log(str, "onRewardedVideoAdClosed()");
                rewardedVideoAdListener.onRewardedVideoAdClosed(str);
                break;
        }
    }

    public RewardedVideoEventTask(CallbackScheduler callbackScheduler, String str, RewardedVideoAdListener rewardedVideoAdListener, int mode) {
        this.mode = mode;
        this.instanceId = str;
        this.listener = rewardedVideoAdListener;
    }
}
