/*
 * Ends the splash wait at most once. finishLoading runs onLoaded and removes the pending timeout,
 * while onTimeout runs onFailed. Whichever comes first sets pendingState to 1, so the other
 * returns at once. The constructor gives both callbacks the same onDone, so the screen goes on the
 * same way on either path unless one is replaced. The handler is bound to the main looper.
 */
package splash;

import android.os.Handler;
import android.os.Looper;

import app.callbacks2.ActionRunnable;

import io.beldato.xiconchanger.activity.SplashActivity;

/**
 * The splash screen's wait for its app-open ad: it ends when the ad loader is done or when the
 * timeout posted by SplashActivity fires, whichever comes first, and then tells the screen once.
 */
public final class SearchTextWatcher {
    public final SplashActivity activity;
    public final boolean adEnabled;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object timeoutAction = new ActionRunnable(30, this);
    public Runnable onLoaded;
    public Runnable onFailed;
    public String launchType;
    public int minDelayMillis = 3000;
    // -1 before loading, 0 while the loader works, 1 once the wait is over.
    public int pendingState = -1;
    // How the app open ad ended: 3 closed, -3 failed to show.
    public int resultCode;

    public SearchTextWatcher(SplashActivity activity, boolean adEnabled, Runnable onDone) {
        this.activity = activity;
        this.adEnabled = adEnabled;
        this.onLoaded = onDone;
        this.onFailed = onDone;
    }

    public final void finishLoading() {
        if (this.pendingState == 1) return;
        this.pendingState = 1;
        // Stops a timeout that is still posted from running after the wait has already ended.
        this.handler.removeCallbacks((Runnable) this.timeoutAction);
        if (this.onLoaded != null) {
            this.onLoaded.run();
        }
    }

    /** The app open ad is gone: the wait ends. */
    public final void dispatch() {
        finishLoading();
    }

    public final void onTimeout() {
        if (this.pendingState == 1) return;
        this.pendingState = 1;
        if (this.onFailed != null) {
            this.onFailed.run();
        }
    }
}
