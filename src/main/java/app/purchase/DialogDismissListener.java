/*
 * Click handler that dismisses one of three dialogs kept on an EntryCodec, chosen by the kind
 * given when it is built.
 */
package app.purchase;

import android.view.View;

import ads.offline.EntryCodec;

import app.dialog.DialogWrapper;

public final class DialogDismissListener implements View.OnClickListener {
    public final EntryCodec controller;
    public final int kind;

    public DialogDismissListener(EntryCodec controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        // Kind 0 closes feedbackDialog, 1 closes rateDialog, and any other value closes
        // progressDialog; the chosen field must already hold a dialog, since it is dismissed
        // without a null check.
        switch (kind) {
            case 0: {
                ((DialogWrapper) controller.feedbackDialog).dismiss();
                break;
            }
            case 1: {
                ((DialogWrapper) controller.rateDialog).dismiss();
                break;
            }
            default: {
                ((DialogWrapper) controller.progressDialog).dismiss();
                break;
            }
        }
    }
}
