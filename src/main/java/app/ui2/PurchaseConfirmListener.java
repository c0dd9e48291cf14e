package app.ui2;

import android.content.DialogInterface;

import app.util2.AppUtils;

import io.beldato.xiconchanger.activity.IconPickActivity;

import app.model.IconPackItem;

public final class PurchaseConfirmListener implements DialogInterface.OnClickListener {
    public final IconPackItem pack;
    public final String productId;
    public final IconPickActivity activity;

    public PurchaseConfirmListener(IconPickActivity activity1, String productId, IconPackItem pack) {
        this.activity = activity1;
        this.productId = productId;
        this.pack = pack;
    }

    /**
     * which is not checked, so this listener starts the purchase for whichever button it is
     * attached to: onResult takes the tagged product id, shows the connecting dialog and connects
     * billing after timeoutMillis. The click event is logged after the purchase starts.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.onResult(productId, false);
        AppUtils.logAdEvent(AppUtils.getProductId(pack) + "_purchase_click_ok");
    }
}
