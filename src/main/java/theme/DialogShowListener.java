package theme;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import io.beldato.xiconchanger.base.XicBaseActivity;

/**
 * Once the promotion dialog shows, its window drops the frame background so only the content
 * card is seen.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    public final XicBaseActivity activity;

    public DialogShowListener(Dialog dialog, XicBaseActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Window window = this.dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
