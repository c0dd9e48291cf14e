/*
 * Reacts to ad lifecycle events for one of two screens, chosen by kind: 0 drives the icon picker,
 * 1 adjusts the result screen, and onAdClicked sends every kind other than 0 to the result screen.
 * For the picker, a displayed ad closes the cache-limit dialog, an impression or a hidden ad
 * refreshes the stored ad state, and hiding or clicking posts an IconPickRunnable to the UI thread
 * to finish the shortcut work. The kind must match the activity's real class, because each branch
 * casts to it.
 */
package app.ui2;

import android.widget.LinearLayout;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.activity.ResultActivity;
import io.beldato.xiconchanger.base.XicBaseActivity;

import ads.AdEventListener;
import androidx.appcompat.app.AlertDialog;
import app.util.IconPackUtils;

public final class ActivityStateHandler extends AdEventListener {
    public final int kind;
    public final XicBaseActivity activity;

    public ActivityStateHandler(XicBaseActivity xicBaseActivity, int kind) {
        super();
        this.kind = kind;
        this.activity = xicBaseActivity;
    }

    @Override
    public void onAdDisplayed() {
        switch (this.kind) {
            case 0:
                AlertDialog dialogWrapper = (AlertDialog) ((IconPickActivity) this.activity).iconCacheLimit.dialog;
                if (dialogWrapper != null) {
                    try {
                        dialogWrapper.dismiss();
                        return;
                    } catch (Throwable e) {
                        e.toString();
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.kind) {
            case 0:
                IconPackUtils.updateAdState(((IconPickActivity) this.activity).getApplicationContext());
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdHidden() {
        switch (this.kind) {
            case 0:
                if (!((IconPickActivity) this.activity).destroyed) {
                    IconPackUtils.updateAdState(((IconPickActivity) this.activity).getApplicationContext());
                    // onAdClicked can also set isResumed; once a click has taken that path, hiding
                    // the ad no longer schedules the shortcut runnable.
                    if (!((IconPickActivity) this.activity).isResumed) {
                        ((IconPickActivity) this.activity).runOnUiThread(new IconPickRunnable(this, 0));
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (this.kind) {
            case 1:
                XicBaseActivity xicBaseActivity = this.activity;
                ((LinearLayout) ((ResultActivity) xicBaseActivity).findCachedView(R.id.ll_container)).setGravity(1);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 0:
                IconPickActivity iconPickActivity = (IconPickActivity) this.activity;
                // isResumed is set before posting, so a second click or a later onAdHidden does
                // not repeat the result flow.
                if (iconPickActivity.fromWidget && !iconPickActivity.isResumed) {
                    ((IconPickActivity) this.activity).isResumed = true;
                    ((IconPickActivity) this.activity).runOnUiThread(new IconPickRunnable(this, 1));
                    return;
                }
                return;
            default:
                ResultActivity resultActivity = (ResultActivity) this.activity;
                resultActivity.rateChecked = true;
                resultActivity.finishOnStop = true;
                return;
        }
    }
}
