package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;

import app.model.IconPackItem;
import app.ui2.IconAdapter;
import app.ui2.MultiTypeAdapter;
import app.util.AnalyticsTracker;

import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.admodule.AdManager;
import io.beldato.xiconchanger.model.gif.bean.GifBean;

import solrivia.FeatureUnlocker;

import ui.dialog.DialogController;

/**
 * The app's click listeners chosen by kind; first and second are what that kind's caller passes.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public a_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 1:
            case 2: {
                // The promotion's try button opens the photo collage app's store page.
                ((Dialog) this.second).dismiss();
                AnalyticsTracker.openStorePage((Context) this.first, "com.asterplay.photocollage", "");
                return;
            }
            case 4: {
                ((CheckBox) this.second).toggle();
                return;
            }
            case 5: {
                IconPickActivity activity = (IconPickActivity) this.first;
                View lock = (View) this.second;
                AdManager.instance.showRewardedAd("UNLOCK_APPS_FUNCTION", activity, function -> {
                    FeatureUnlocker unlocker = FeatureUnlocker.instance;
                    unlocker.unlockFeature("UNLOCK_ICON_FROM_APPS");
                    lock.setVisibility(View.GONE);
                });
                return;
            }
            case 6: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.first;
                ((IconPickActivity) adapter.host).setSelectedGif((GifBean) this.second);
                return;
            }
            case 7: {
                IconAdapter adapter = (IconAdapter) this.first;
                adapter.activity.resService.removeItem((IconPackItem) this.second);
                return;
            }
            case 9:
            case 11: {
                // A dialog's button: the dialog closes, then its listener is told.
                Dialog dialog = (Dialog) this.second;
                dialog.dismiss();
                ((DialogInterface.OnClickListener) this.first).onClick(dialog, 0);
                return;
            }
            case 10: {
                Dialog dialog = (Dialog) this.first;
                dialog.dismiss();
                ((DialogInterface.OnClickListener) this.second).onClick(dialog, 0);
                return;
            }
            case 12: {
                // The buy button: the dialog closes and its listener gets the tag to act on.
                ((DialogController) this.first).onAdEvent((String) this.second, false);
                return;
            }
            default:
        }
    }
}
