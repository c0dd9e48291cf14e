/*
 * Click handler that closes a given Dialog and then reports the click to a DialogClickListener,
 * passing 0 as the second argument in every case.
 */
package app.purchase;

import android.app.Dialog;
import android.view.View;

import app.listeners.DialogClickListener;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final DialogClickListener listener;

    public DialogDismissClickListener(Dialog dialog, DialogClickListener listener, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 and any other kind take the same steps: dismiss, then call the listener with that
        // same dialog, so the listener sees it already dismissed.
        switch (kind) {
            case 0: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                listener.onClick(dialog, 0);
                break;
            }
            default: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                listener.onClick(dialog, 0);
                break;
            }
        }
    }
}
