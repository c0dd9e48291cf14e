package app.base.core.reward;

import io.beldato.xiconchanger.admodule.AdManager;

/**
 * Tells the listener which icon-pack function a watched rewarded video unlocked.
 */
public final class IconPackUnlockCallback {
    public final AdManager.UnlockListener listener;

    public IconPackUnlockCallback(AdManager.UnlockListener listener) {
        this.listener = listener;
    }

    public void onRewarded(String unlockFunction) {
        if (listener != null) {
            listener.onUnlocked(unlockFunction);
        }
    }
}
