package app.base.core.ads;

import android.app.Activity;

import app.base.core.reward.IconPackUnlockCallback;

/**
 * Rewarded video that unlocks importing an icon pack; the reward reports the activity's unlock
 * function.
 */
public final class IconPackRewardedAdSlot extends MaxRewardedAdSlot {
    public final IconPackActivity iconPackActivity;
    public final IconPackUnlockCallback unlockCallback;

    public IconPackRewardedAdSlot(IconPackActivity iconPackActivity, String placement, String adUnitId,
                                  boolean showProgress, Activity activity, IconPackUnlockCallback unlockCallback) {
        super(placement, adUnitId, showProgress, activity);
        this.iconPackActivity = iconPackActivity;
        this.unlockCallback = unlockCallback;
    }

    @Override
    public void onRewarded() {
        unlockCallback.onRewarded(iconPackActivity.unlockFunction);
    }
}
