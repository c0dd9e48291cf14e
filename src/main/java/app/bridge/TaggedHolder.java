/*
 * Drives a rewarded-video unlock. requestFeature stores the callback and shows the billing dialog
 * with this holder as its listener. The dialog then calls loadRewardedAd, which reports -2 on
 * cancel or starts a MAX rewarded ad. sendErrorAndClear delivers a code to the stored callback.
 * primary must be a XicBaseActivity, because both steps cast it.
 */
package app.bridge;

import com.applovin.mediation.ads.MaxRewardedAd;

import app.purchase.BillingDialogManager;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.base.XicBaseActivity;
import callback.AdResult;
import solrivia.ResultCallback;
import solrivia.SimpleRewardedAd;

/**
 * Holds a primary object (the screen) and a secondary one (the pending callback). As a feature
 * unlocker it asks the user to watch a rewarded video and reports the outcome to the callback.
 */
public class TaggedHolder {
    public Object primary;
    public Object secondary;

    public TaggedHolder(Object primary) {
        this.primary = primary;
    }

    public TaggedHolder(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /** Shows the watch-video dialog for the action; the callback hears the outcome. */
    public final void requestFeature(String action, ResultCallback callback) {
        // Replaces any pending callback without telling the old one.
        this.secondary = callback;
        BillingDialogManager manager = BillingDialogManager.getInstance();
        // The shared dialog manager now reports to this holder, which displaces any earlier
        // listener.
        manager.listener = this;
        manager.showDialog((XicBaseActivity) this.primary, R.string.unlock_feature, R.drawable.ic_reward_video,
                R.string.unlock_feature_desc, false, R.string.watch, action);
    }

    /** Called from the dialog: loads and shows a rewarded video, or reports -2 when cancelled. */
    public void loadRewardedAd(String action, boolean cancelled) {
        if (cancelled) {
            sendErrorAndClear(-2, action);
            return;
        }
        XicBaseActivity activity = (XicBaseActivity) this.primary;
        SimpleRewardedAd rewardedAd = new SimpleRewardedAd(activity, action, new AdResult(13, this));
        // Retry is turned on and the wait is capped at 20 seconds (20_000 ms).
        rewardedAd.retryEnabled = true;
        rewardedAd.timeoutMillis = 20_000L;
        MaxRewardedAd instance = MaxRewardedAd.getInstance("YOUR_REWARDED_AD_UNIT_ID", activity);
        rewardedAd.rewardedAd = instance;
        // The wrapper is attached as listener before loadAd, so the instance's load callbacks
        // reach it.
        instance.setListener(rewardedAd);
        instance.loadAd();
        rewardedAd.load();
    }

    /** Hook for subclasses: the outcome of the action, failed unless the code is 0. */
    public void onAdResult(String action, boolean failed) {
    }

    /** Hands code and action to the pending callback once, then forgets it. */
    public final void sendErrorAndClear(int code, String action) {
        // The hook runs first, even when no callback is pending; for code -2 it gets failed =
        // true.
        onAdResult(action, code != 0);
        ResultCallback callback = (ResultCallback) this.secondary;
        // Clearing before the call means a second report, or a callback that re-enters, finds
        // nothing to send.
        this.secondary = null;
        if (callback != null) {
            callback.onResult(code, action);
        }
    }
}
