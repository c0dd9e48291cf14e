package listeners;

import android.content.DialogInterface;
import android.view.View;

/**
 * Closes a dialog on click. Kind 0 dismisses it, any other kind cancels it.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final DialogInterface dialog;
    public final int kind;

    public DialogDismissListener(DialogInterface dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            dialog.dismiss();
        } else {
            dialog.cancel();
        }
    }
}
