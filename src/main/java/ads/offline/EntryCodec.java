/*
 * Keeps a screen's dialogs in fields so each one is built once and shown again later.
 * showRatePrompt builds the rate prompt on its first call, wires its two buttons to
 * RateDialogClickListener with the choices 0 and 1, caches it in promptDialog and shows it.
 * createDialog stacks a title, the given content view and two buttons vertically in a dialog with
 * a transparent theme. The fields are typed Object, so readers cast them, as showRatePrompt does
 * with promptDialog.
 */
package ads.offline;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.DialogWrapper;
import app.purchase.RateDialogClickListener;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.base.XicBaseActivity;

/**
 * A screen's dialogs kept for reuse: the rate prompt with its rate and feedback follow-ups (kind 8),
 * and the icon-change progress dialog with its percentage text.
 */
public final class EntryCodec {
    public final int kind;
    /**
     * Cached rate prompt: null until showRatePrompt first builds it, and the same Dialog is shown
     * again after that.
     */
    public Object promptDialog;
    public Object rateDialog;
    public Object feedbackDialog;
    public Object progressDialog;
    public Object dialog;
    public Object progressText;

    public EntryCodec(int kind) {
        this.kind = kind;
    }

    /**
     * Asks whether the user likes the app: yes leads to the rate dialog, no to the feedback dialog.
     */
    public final void showRatePrompt(XicBaseActivity activity) {
        // The cast relies on only Dialog instances being stored in this Object field.
        Dialog prompt = (Dialog) this.promptDialog;
        if (prompt == null) {
            View content = View.inflate(activity, R.layout.layout_dialog_rate_a, null);
            // Each listener gets this codec, the activity and an index, 0 for the yes button and 1
            // for the no button, so one listener class handles both answers.
            prompt = createDialog(activity, content, R.string.dialog_rate_a_title, R.string.dialog_rate_a_btn_yes, new RateDialogClickListener(this, activity, 0), R.string.dialog_rate_a_btn_no, new RateDialogClickListener(this, activity, 1));
            this.promptDialog = prompt;
        }
        // Runs on every call, whether the dialog was just built or reused.
        prompt.show();
    }

    /**
     * Builds the dialog but does not show it. The title and button labels are string resource ids,
     * passed to setText(int).
     */
    public static Dialog createDialog(XicBaseActivity owner, View content, int title, int positive, View.OnClickListener onPositive, int negative, View.OnClickListener onNegative) {
        DialogWrapper dialog = new DialogWrapper(owner, R.style.AppTheme_TransparentDialog);
        LinearLayout root = new LinearLayout(owner);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(owner);
        titleView.setText(title);
        root.addView(titleView);
        root.addView(content);
        Button positiveButton = new Button(owner);
        positiveButton.setText(positive);
        positiveButton.setOnClickListener(onPositive);
        root.addView(positiveButton);
        Button negativeButton = new Button(owner);
        negativeButton.setText(negative);
        negativeButton.setOnClickListener(onNegative);
        root.addView(negativeButton);
        // The content view is added directly, so it must not already have a parent. A view
        // inflated with a null root, as in showRatePrompt, has none.
        dialog.setContentView(root);
        return dialog;
    }
}
