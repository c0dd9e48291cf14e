/*
 * Handles a dialog button click according to a type code. Type 0 passes the held data, the dialog
 * and the button to b0_2.a. Any other type logs a cancel event for the held icon pack item.
 */
package app.listeners;

import android.content.DialogInterface;

import app.model.IconPackItem;

import app.util2.AppUtils;

import com.vungle.ads.internal.presenter.b0_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object data;

    public DialogClickListener(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                b0_2.a((b0_2) data, dialog, which);
                break;
            }
            default: {
                // For non-zero types, data must be an IconPackItem; the event name is its product
                // id plus a fixed suffix, and the dialog and button are ignored.
                IconPackItem pkg = ((IconPackItem) data);
                AppUtils.logAdEvent(
                        AppUtils.getProductId(pkg)
                                + "_gotoamazon_click_cancel"
                );
                break;
            }
        }
    }
}
