package app.ui2;

import android.widget.PopupWindow;

import io.beldato.xiconchanger.activity.IconPickActivity;

/**
 * When the gif popup closes, no gif stays selected for its actions.
 */
public final class GifPopupDismissListener implements PopupWindow.OnDismissListener {
    public final IconPickActivity activity;

    public GifPopupDismissListener(IconPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        this.activity.selectedGif = null;
    }
}
