/*
 * Arms the delayed action on the main looper as soon as the object is constructed; there is no
 * separate start call.
 */
package timing;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs an action after a delay unless cancelled first.
 */
public final class Timeout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable action;

    public Timeout(Runnable action, long delayMillis) {
        this.action = action;
        handler.postDelayed(action, delayMillis);
    }

    public void cancel() {
        // Removes only this Handler's pending post of action, leaving posts of the same Runnable
        // made through other handlers alone. Once the action has run, cancel has no effect.
        handler.removeCallbacks(action);
    }
}
