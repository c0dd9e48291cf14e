package app.base.core.reward;

import android.app.Activity;

import app.base.core.ads.MaxRewardedAdSlot;

/**
 * Rewarded video that unlocks one app function; the reward goes to the unlock callback.
 */
public final class FunctionRewardedAdSlot extends MaxRewardedAdSlot {
    public final String function;
    public final FunctionUnlockCallback unlockCallback;

    public FunctionRewardedAdSlot(String placement, String adUnitId, boolean showProgress, Activity activity,
                                  String function, FunctionUnlockCallback unlockCallback) {
        super(placement, adUnitId, showProgress, activity);
        this.function = function;
        this.unlockCallback = unlockCallback;
    }

    @Override
    public void onRewarded() {
        unlockCallback.onRewarded(function);
    }
}
