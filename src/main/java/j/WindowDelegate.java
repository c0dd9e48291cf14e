/*
 * Wraps an activity window and forwards action-bar panel closes to the window callback with
 * feature id 108, ignoring a close reported while one is already being delivered.
 */
package j;

import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The activity window that action-bar menus belong to.
 */
public final class WindowDelegate {

    public static final int FEATURE_SUPPORT_ACTION_BAR = 108;

    public final Window window;

    private boolean closingActionMenu;

    public WindowDelegate(Window window) {
        this.window = window;
    }

    /**
     * Tells the window callback once that the action-bar panel closed; a close reported while the
     * callback runs is ignored.
     */
    public void closePanel(MenuBuilder menu) {
        if (closingActionMenu) {
            return;
        }
        closingActionMenu = true;
        try {
            Window.Callback callback = window.getCallback();
            if (callback != null) {
                callback.onPanelClosed(FEATURE_SUPPORT_ACTION_BAR, menu);
            }
        } finally {
            // Reset in finally, so a callback that throws does not block every later close.
            closingActionMenu = false;
        }
    }
}
