/*
 * When the popup closes, runs whatever `actionRunnable` the activity holds at that moment, or
 * nothing if it is null.
 */
package app.ui2;

import android.widget.PopupWindow;

import app.callbacks2.ActionRunnable;

import io.beldato.xiconchanger.activity.IconPickActivity;

public final class IconPickDismissListener implements PopupWindow.OnDismissListener {
    public final IconPickActivity activity;

    public IconPickDismissListener(IconPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        ActionRunnable dialog = this.activity.actionRunnable;
        if (dialog != null) {
            dialog.run();
        }
    }
}
