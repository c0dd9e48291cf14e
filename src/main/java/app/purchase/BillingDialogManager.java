/*
 * Keeps one shared dialog controller whose ad-event callback closes the shown dialog and passes
 * the event tag and result on to an optional TaggedHolder listener.
 */
package app.purchase;

import android.app.Dialog;

import app.bridge.TaggedHolder;

import ui.dialog.DialogController;

public final class BillingDialogManager extends DialogController {
    public static volatile BillingDialogManager instance = new BillingDialogManager();
    public TaggedHolder listener;

    /**
     * Returns the eagerly created instance; the locked re-check makes a replacement only if the
     * public field was cleared, so callers racing on a null field get the same one.
     */
    public static BillingDialogManager getInstance() {
        BillingDialogManager result;
        if ((result = instance) == null) {
            synchronized (BillingDialogManager.class) {
                if (instance == null) {
                    instance = new BillingDialogManager();
                }

                result = instance;
            }
        }

        return result;
    }

    // Dialog mode looks no methods up, so there is no class name.
    @Override
    public final String getClassName() {
        return null;
    }

    /**
     * Dismisses first, then notifies; with no listener it only closes the dialog, and with no
     * dialog it only notifies.
     */
    @Override
    public final void onAdEvent(String tag, boolean success) {
        Dialog current;
        if ((current = (Dialog)this.dialog) != null) {
            current.dismiss();
        }

        TaggedHolder holder;
        if ((holder = this.listener) != null) {
            holder.loadRewardedAd(tag, success);
        }

    }
}
