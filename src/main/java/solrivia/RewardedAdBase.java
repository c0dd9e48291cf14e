/*
 * Runs one rewarded ad through load, show and reward, with a BillingDialogManager wait dialog
 * shown from construction until the ad is displayed or fails. Callers set rewardedAd, register
 * this as its listener and load it, then call load here to log the request and, with retry on,
 * post a timeout task. A successful load shows the ad at once; a failed load or show destroys the
 * ad and shows a brief failure message. The reward runs onRewardGranted, then reports 0 with the
 * action to the AdResult target.
 */
package solrivia;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.base.XicBaseActivity;

import app.callbacks2.ActionRunnable;

import app.bridge.TaggedHolder;

import app.purchase.BillingDialogManager;

import callback.AdResult;

public abstract class RewardedAdBase extends AdListenerBase implements MaxRewardedAdListener {

    public final XicBaseActivity activity;

    public final String action;

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * RewardedErrorAdapter reports this code, and onAdLoadFailed turns it into the timeout
     * message.
     */
    public final int timeoutErrorCode = -717;

    public boolean adHidden = false;

    public MaxRewardedAd rewardedAd;

    public final AdResult callback;

    public final boolean showProgress;

    public RewardedAdBase(XicBaseActivity activity, String action, AdResult callback) {
        // featureName throws for any action outside the five listed, so an unknown action fails
        // here.
        super(featureName(action), "Rewarded", "YOUR_REWARDED_AD_UNIT_ID");
        this.activity = activity;
        this.action = action;
        // Always true as set here, so every dialog branch below runs.
        this.showProgress = true;
        this.callback = callback;
        if (showProgress) {
            BillingDialogManager manager = BillingDialogManager.getInstance();
            manager.showWaitDialog(activity, R.string.loading_video);
        }
    }

    private static String featureName(String action) {
        switch (action) {
            case "UNLOCK_DARK_MODE": {
                return "DarkMode";
            }
            case "UNLOCK_ICON_FROM_APPS": {
                return "IconFromApps";
            }
            case "UNLOCK_ICON_FROM_GALLERY": {
                return "IconFromGallery";
            }
            case "UNLOCK_THIRD_PARTY_ICON_PACK": {
                return "ImportThirdPartyIconPack";
            }
            case "UNLOCK_BUILT_IN_ICON_PACK": {
                return "ImportBuiltInIconPack";
            }
            default:
                throw new AssertionError("Feature not support");
        }
    }

    @Override
    public final void load() {
        super.load();

        if (retryEnabled) {
            // removeCallbacksAndMessages removes this posted task if a load result arrives first.
            handler.postDelayed(new ActionRunnable(6, this), timeoutMillis);
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        super.onAdDisplayFailed(ad, error);
        if (showProgress) {
            rewardedAd.destroy();
            BillingDialogManager manager = BillingDialogManager.getInstance();
            manager.dismissDialog();
            manager.showDisappearingDialog(activity, R.string.playing_video_failed);
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
        super.onAdDisplayed(ad);
        if (showProgress) {
            BillingDialogManager manager = BillingDialogManager.getInstance();
            manager.dismissDialog();
        }
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        if (!activity.isFinishing() && !adHidden) {
            adHidden = true;
        }
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        handler.removeCallbacksAndMessages(null);
        rewardedAd.destroy();
        // Example with retry on: the first failure is logged and raises loadFailures to 1. Later
        // failures skip the base, so they are neither logged nor counted.
        if (loadFailures <= 0 || !retryEnabled) {
            super.onAdLoadFailed(adUnitId, error);
        }
        if (showProgress) {
            BillingDialogManager manager = BillingDialogManager.getInstance();
            manager.dismissDialog();
            // Compared with the code RewardedErrorAdapter supplies, to pick the timeout text.
            if (error.getCode() == timeoutErrorCode) {
                manager.showDisappearingDialog(activity, R.string.loading_video_timeout);
            } else {
                manager.showDisappearingDialog(activity, R.string.loading_video_failed);
            }
        }
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        handler.removeCallbacksAndMessages(null);
        if (loadFailures <= 0 || !retryEnabled) {
            super.onAdLoaded(ad);
        }
        if (showProgress) {
            BillingDialogManager manager = BillingDialogManager.getInstance();
            // manager.dialog and methodList are cast to Dialog and TextView, and the message is
            // changed only while the wait dialog is still showing.
            Dialog dialog = (Dialog) manager.dialog;
            if (dialog != null && dialog.isShowing()) {
                TextView text = (TextView) manager.methodList;
                if (text != null) {
                    text.setText(R.string.preparing_video);
                }
            }
            rewardedAd.showAd(placement);
        }
    }

    public void onRewardGranted() {}

    @Override
    public final void onUserRewarded(MaxAd ad, MaxReward reward) {
        onRewardGranted();
        AdResult callback = this.callback;
        if (callback != null) {
            // Kind 13 targets any TaggedHolder. Every other kind is cast to IconPackUnlocker,
            // which matches the kind 14 that IconPackUnlocker passes.
            switch (callback.kind) {
                case 13:
                    ((TaggedHolder) callback.target).sendErrorAndClear(0, action);
                    break;
                default:
                    ((IconPackUnlocker) callback.target).sendErrorAndClear(0, action);
                    break;
            }
        }
    }
}
