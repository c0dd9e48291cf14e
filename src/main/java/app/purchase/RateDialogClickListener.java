/*
 * Drives a short rating flow on an EntryCodec's dialogs: from the prompt, one button leads to a
 * rate dialog and the other to a feedback dialog, each built once, stored on the codec and reused
 * on later clicks. The yes buttons of those two dialogs are new instances of this class with kinds
 * 3 and 2, and their no buttons are DialogDismissListener instances that only close them.
 */
package app.purchase;

import android.app.Dialog;
import android.view.View;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.base.XicBaseActivity;

import ads.offline.EntryCodec;

import app.util.AnalyticsTracker;
import app.dialog.DialogWrapper;
import app.helper.ContextHelper;

public final class RateDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final EntryCodec controller;
    public final XicBaseActivity activity;

    public RateDialogClickListener(EntryCodec controller, XicBaseActivity activity, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        XicBaseActivity host = activity;
        EntryCodec codec = controller;

        switch(kind) {
            // Closes the prompt and opens the rate dialog; its no button uses kind 1, so
            // DialogDismissListener closes rateDialog.
            case 0: {
                ((DialogWrapper)codec.promptDialog).dismiss();
                Dialog rateDialog;
                if ((rateDialog = (DialogWrapper)codec.rateDialog) != null) {
                    rateDialog.show();
                } else {
                    XicBaseActivity owner = this.activity;
                    View content = View.inflate(owner, R.layout.layout_dialog_rate_b, null);
                    int title = R.string.dialog_rate_b_title;
                    int positive = R.string.dialog_rate_b_btn_yes;
                    int negative = R.string.dialog_rate_b_btn_no;
                    Dialog created = EntryCodec.createDialog(owner, content, title, positive, new RateDialogClickListener(codec, owner, 3), negative, new DialogDismissListener(codec, 1));
                    // Stored before showing, so the next kind 0 click reuses it and the kind 3
                    // button can dismiss it.
                    codec.rateDialog = created;
                    created.show();
                }
                break;
            }
            // Same as kind 0 but for the feedback dialog; yes maps to kind 2, and no maps to
            // DialogDismissListener kind 0, which closes feedbackDialog.
            case 1: {
                ((DialogWrapper)codec.promptDialog).dismiss();
                Dialog feedbackDialog;
                if ((feedbackDialog = (DialogWrapper)codec.feedbackDialog) != null) {
                    feedbackDialog.show();
                } else {
                    XicBaseActivity owner = this.activity;
                    View content = View.inflate(owner, R.layout.layout_dialog_feedback, null);
                    int title = R.string.dialog_feedback_title;
                    int positive = R.string.dialog_feedback_btn_yes;
                    int negative = R.string.dialog_feedback_btn_no;
                    Dialog created = EntryCodec.createDialog(owner, content, title, positive, new RateDialogClickListener(codec, owner, 2), negative, new DialogDismissListener(codec, 0));
                    codec.feedbackDialog = created;
                    created.show();
                }
                break;
            }
            // Sends feedback before closing; relies on feedbackDialog being set, as kind 1 does
            // before this button exists.
            case 2: {
                ContextHelper.sendFeedback(host);
                ((DialogWrapper)codec.feedbackDialog).dismiss();
                break;
            }
            // Kind 3 and any value above it open the store page for this app's package, record a
            // showRate value of 2, then close rateDialog.
            default: {
                AnalyticsTracker.openStorePage(host, host.getPackageName(), "");
                AnalyticsTracker.record(host, "UserRecord", new Object[]{"showRate", 2});
                ((DialogWrapper)codec.rateDialog).dismiss();
            }
        }

    }
}
