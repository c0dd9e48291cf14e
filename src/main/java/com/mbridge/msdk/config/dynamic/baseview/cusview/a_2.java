package com.mbridge.msdk.config.dynamic.baseview.cusview;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;

import app.model.IconPackItem;
import app.ui2.IconAdapter;
import app.ui2.MultiTypeAdapter;
import app.ui2.MultiTypeCallback;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.activity.IconStoreActivity;
import io.beldato.xiconchanger.model.gif.bean.GifBean;
import ui.dialog.DialogController;

/**
 * Click handler of buttons in dialogs and list rows; kind picks the action and the types of first
 * and second.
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
    public final void onClick(View view) {
        switch (kind) {
            case 1:
            case 2:
                // "Try it" of a promotion dialog closes it.
                ((Dialog) second).dismiss();
                return;
            case 4:
                ((CompoundButton) second).toggle();
                return;
            case 5: {
                // Unlocking app icons takes a rewarded video; the callback hides the lock view.
                IconPickActivity activity = (IconPickActivity) first;
                activity.permissionHelper.requestFeature("UNLOCK_ICON_FROM_APPS", new MultiTypeCallback(1, activity, second));
                return;
            }
            case 6:
                ((IconPickActivity) ((MultiTypeAdapter) first).host).setSelectedGif((GifBean) second);
                return;
            case 7: {
                IconStoreActivity activity = (IconStoreActivity) ((IconAdapter) first).activity;
                activity.resService.removeItem((IconPackItem) second);
                return;
            }
            case 9: {
                Dialog dialog = (Dialog) second;
                dialog.dismiss();
                ((DialogInterface.OnClickListener) first).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                return;
            }
            case 10: {
                Dialog dialog = (Dialog) first;
                dialog.dismiss();
                ((DialogInterface.OnClickListener) second).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                return;
            }
            case 11: {
                Dialog dialog = (Dialog) second;
                dialog.dismiss();
                ((DialogInterface.OnClickListener) first).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                return;
            }
            default:
                // The dialog's main button: the owner hears the tag, not cancelled.
                ((DialogController) first).onAdEvent((String) second, false);
        }
    }
}
