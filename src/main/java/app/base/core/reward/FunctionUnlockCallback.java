/*
 * A result callback that passes only success on: onResult with code 0 calls onUnlocked with the
 * stored function and ignores the action argument.
 */
package app.base.core.reward;

import io.beldato.xiconchanger.admodule.AdManager;

import solrivia.ResultCallback;

/**
 * Tells the listener which function a watched rewarded video unlocked.
 */
public final class FunctionUnlockCallback implements ResultCallback {
    public final AdManager.UnlockListener listener;
    public final String function;

    public FunctionUnlockCallback(AdManager.UnlockListener listener, String function) {
        this.listener = listener;
        this.function = function;
    }

    @Override
    public void onResult(int resultCode, String action) {
        // A non-zero code, such as the -2 that TaggedHolder sends on cancel, does nothing, and so
        // does a null listener.
        if (resultCode == 0 && listener != null) {
            listener.onUnlocked(function);
        }
    }
}
