/*
 * Keeps one shared dialog controller for purchase outcomes: it shows success, purchase-failed and
 * transaction-failed dialogs through the inherited show methods, and its ad-event callback closes
 * the current dialog and passes the tag and result to a PurchaseResultListener. The success path
 * also maps the purchase id to a short code, which goes into a logged event name and is handed to
 * the promo dialog.
 */
package app.purchase;

import android.app.Dialog;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.base.XicBaseActivity;

import app.util2.AppUtils;

import ui.dialog.DialogController;

public final class PurchaseDialogManager extends DialogController {
    public static volatile PurchaseDialogManager instance = new PurchaseDialogManager();
    public PurchaseResultListener listener;

    /**
     * Same re-check as in the eager field's case: a new instance is made only if the public field
     * was cleared, and only under the class lock.
     */
    public static PurchaseDialogManager getInstance() {
        PurchaseDialogManager result;
        if ((result = instance) == null) {
            synchronized (PurchaseDialogManager.class) {
                if (instance == null) {
                    instance = new PurchaseDialogManager();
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

    @Override
    public final void onAdEvent(String tag, boolean success) {
        Dialog current;
        if ((current = (Dialog)this.dialog) != null) {
            current.dismiss();
        }

        PurchaseResultListener resultListener;
        if ((resultListener = this.listener) != null) {
            resultListener.onResult(tag, success);
        }

    }

    public final void showPurchaseSuccess(IconPickActivity activity, String purchase) {
        // Unknown purchase ids keep the empty code, so the logged name is just the suffix with its
        // leading underscore; "own.purchase.2" gives "SHJ2" and a name starting "SHJ2_".
        String purchaseId = "";
        if ("own.purchase.1".equals(purchase)) {
            purchaseId = "SHJ1";
        } else if ("own.purchase.2".equals(purchase)) {
            purchaseId = "SHJ2";
        }

        AppUtils.logAdEvent(purchaseId + "_gotoamazon_show");
        this.showPromoDialog(activity, R.string.purchase_successful, R.drawable.ic_checkmark, R.string.promote_icons_buy_book, false, R.string.dialog_feedback_btn_no, "PAY_SUCCESS", true, purchaseId, new com.facebook.appevents.u_2(purchaseId, 3));
    }

    public final void showPurchaseFailed(XicBaseActivity activity) {
        this.showDialog(activity, R.string.purchase_failed, R.drawable.ic_exclamation_mark, R.string.purchase_failed_desc, false, R.string.common_menu_ok, "PURCHASE_FAILED");
    }

    public final void showTransactionFailed(XicBaseActivity activity) {
        this.showDialog(activity, R.string.transaction_failed, R.drawable.ic_exclamation_mark, R.string.transaction_failed_desc, false, R.string.common_menu_ok, "TRANSACTION_FAILED");
    }
}
