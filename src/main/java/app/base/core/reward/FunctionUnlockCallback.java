package app.base.core.reward;

import io.beldato.xiconchanger.admodule.AdManager;

/**
 * Tells the listener which function a watched rewarded video unlocked.
 */
public final class FunctionUnlockCallback {
    public final AdManager.UnlockListener listener;

    public FunctionUnlockCallback(AdManager.UnlockListener listener) {
        this.listener = listener;
    }

    public void onRewarded(String function) {
        if (listener != null) {
            listener.onUnlocked(function);
        }
    }
}
