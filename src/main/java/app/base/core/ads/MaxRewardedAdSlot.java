package app.base.core.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import app.purchase.BillingDialogManager;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.base.XicBaseActivity;
import solrivia.AdListenerBase;

/**
 * A MAX rewarded video that plays as soon as it loads. With showProgress the loading dialog that
 * the caller opened is closed on load or failure; a granted reward goes to onRewarded.
 */
public abstract class MaxRewardedAdSlot extends AdListenerBase implements MaxRewardedAdListener {
    public static final int TIMEOUT_ERROR_CODE = -717;

    public final boolean showProgress;
    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean timeoutEnabled;
    public MaxRewardedAd rewardedAd;

    public MaxRewardedAdSlot(String placement, String adUnitId, boolean showProgress, Activity activity) {
        super(placement, "Rewarded", adUnitId);
        this.showProgress = showProgress;
        this.activity = activity;
    }

    public abstract void onRewarded();

    /** Logs the load request; with timeoutEnabled a load slower than timeoutMillis counts as failed. */
    public void onLoadStarted() {
        load();
        if (timeoutEnabled) {
            handler.postDelayed(() -> onAdLoadFailed(adUnitId, new MaxError(TIMEOUT_ERROR_CODE, "Load timed out")), timeoutMillis);
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        handler.removeCallbacksAndMessages(null);
        super.onAdLoaded(ad);
        if (showProgress) {
            BillingDialogManager.getInstance().dismissDialog();
        }
        rewardedAd.showAd(placement);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        handler.removeCallbacksAndMessages(null);
        rewardedAd.destroy();
        super.onAdLoadFailed(adUnitId, error);
        if (showProgress) {
            BillingDialogManager manager = BillingDialogManager.getInstance();
            manager.dismissDialog();
            if (activity instanceof XicBaseActivity) {
                manager.showDisappearingDialog((XicBaseActivity) activity,
                        error.getCode() == TIMEOUT_ERROR_CODE ? R.string.loading_video_timeout : R.string.loading_video_failed);
            }
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        super.onAdDisplayFailed(ad, error);
        rewardedAd.destroy();
        if (showProgress && activity instanceof XicBaseActivity) {
            BillingDialogManager.getInstance().showDisappearingDialog((XicBaseActivity) activity, R.string.playing_video_failed);
        }
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        onRewarded();
    }
}
