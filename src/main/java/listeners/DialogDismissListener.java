/*
 * A click listener that dismisses the given dialog. onClick ignores the view that was clicked, so
 * any view it is set on closes the same dialog.
 */
package listeners;

import android.content.DialogInterface;
import android.view.View;

/**
 * Dismisses a dialog on click, e.g. from its close button. kind tells the callers apart.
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
        dialog.dismiss();
    }
}
