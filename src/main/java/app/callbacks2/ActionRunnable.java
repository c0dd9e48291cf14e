/*
 * One Runnable class for many deferred UI and billing steps. kind picks a branch in run, and that
 * branch casts target to the type it needs, so a mismatched pair throws ClassCastException when it
 * runs. Kinds without a branch, such as 20, do nothing.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.billing3.BillingManager;
import app.error.InitCallback;
import app.purchase.BillingDialogManager;
import app.ui2.GifLoadListener;
import app.ui2.StorePageChangeListener;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.activity.IconStoreActivity;
import io.beldato.xiconchanger.activity.XicAboutActivity;
import io.beldato.xiconchanger.bridge.XicNavigationActivity;
import io.beldato.xiconchanger.base.XicPreviewGifActivity;
import splash.SearchTextWatcher;
import solrivia.RewardedAdBase;
import solrivia.RewardedErrorAdapter;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.List;

/**
 * Runs one deferred action on its target, chosen by kind; the target's type must match the kind.
 */
public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6: {
                // The rewarded ad did not load in time: reported as a load failure with the timeout code.
                RewardedAdBase ad = (RewardedAdBase) target;
                // The adapter wraps the ad itself, so the failure handler gets the ad's own unit
                // id.
                ad.onAdLoadFailed(ad.adUnitId, new RewardedErrorAdapter(ad));
                break;
            }
            case 14: {
                // The restore wait is over: the owned products are queried and reported to the about screen.
                XicAboutActivity activity = (XicAboutActivity) target;
                // The billing manager reaches the activity only through a SoftReference, which the
                // garbage collector may clear under memory pressure.
                SoftReference activityRef = new SoftReference(activity);
                // Only the remove-ads product is queried.
                List<String> productIds = Collections.singletonList("xic.android.remove.ads");
                new BillingManager(activity.getApplicationContext(), productIds, activityRef).connect(activity, productIds, activityRef, true);
                break;
            }
            case 15: {
                // The popup for this GIF closed: its animation, stopped on the long press, plays again.
                Drawable drawable = ((ImageView) target).getDrawable();
                // The instanceof check also skips a null drawable or a still image.
                if (drawable instanceof GifDrawable) {
                    ((GifDrawable) drawable).start();
                }
                break;
            }
            // The GIF load failed, so the toast is shown by the IconPickActivity held in the
            // listener's secondary field.
            case 16:
                ((IconPickActivity) ((GifLoadListener) target).secondary).showToast(R.string.gif_load_failed);
                break;
            case 17:
                // The preview GIF has played: the pending launch of the target app runs as on back.
                ((XicNavigationActivity) target).onBackPressed();
                break;
            case 18:
                ((XicPreviewGifActivity) target).finish();
                break;
            // The first-touch flag is cleared once, in memory and in the UserRecord preferences.
            // Later runs find it false and do nothing.
            case 19: {
                IconStoreActivity activity = ((StorePageChangeListener) target).activity;
                if (activity.firstTouchThirdParty) {
                    activity.firstTouchThirdParty = false;
                    // apply writes in the background, so this step never waits on disk.
                    activity.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).edit().putBoolean("IS_FIRST_TOUCH_THIRD_PARTY", false).apply();
                }
                break;
            }
            case 21:
                ((BillingDialogManager) target).dismissDialog();
                break;
            case 29:
                ((InitCallback) target).onInitSuccess();
                break;
            case 30:
                // The splash's wait for its app-open ad timed out: the screen moves on.
                ((SearchTextWatcher) target).onTimeout();
                break;
            default:
                break;
        }
    }
}
