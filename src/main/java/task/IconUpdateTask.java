/*
 * Plays the icon change progress as timed steps on a background thread. It sleeps for each of the
 * state's three counts in milliseconds, and after each one posts a ProgressTextUpdater with the
 * counts reached so far. It then sleeps up to the total and posts the final update. Every post and
 * the closing step look up the activity through the weak reference and do nothing once it is gone
 * or finishing.
 */
package task;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.SystemClock;

import app.purchase.ProgressState;
import app.purchase.ProgressTextUpdater;

import java.lang.ref.WeakReference;

/**
 * Kind 1: steps the icon change progress text through the state's three counts and up to its
 * total, then closes the dialog and runs the state's follow-up on the screen, if still there.
 */
public final class IconUpdateTask extends AsyncTask<Void, Void, Void> {
    public final int kind;
    public final WeakReference contextRef;
    public final ProgressState state;

    public IconUpdateTask(int kind, WeakReference contextRef, ProgressState state) {
        this.kind = kind;
        this.contextRef = contextRef;
        this.state = state;
    }

    @Override
    protected Void doInBackground(Void... params) {
        ProgressState s = state;
        SystemClock.sleep(s.firstCount);
        post(new ProgressTextUpdater(s, s.firstCount, 0, 0, s.total));
        SystemClock.sleep(s.secondCount);
        post(new ProgressTextUpdater(s, s.firstCount, s.secondCount, 0, s.total));
        SystemClock.sleep(s.thirdCount);
        post(new ProgressTextUpdater(s, s.firstCount, s.secondCount, s.thirdCount, s.total));
        // Math.max keeps the last wait at zero when the counts already exceed total, e.g. total
        // 1000 with counts of 400 each gives 0.
        SystemClock.sleep(Math.max(0, s.total - s.firstCount - s.secondCount - s.thirdCount));
        post(new ProgressTextUpdater(s, s.total, 0, 0, s.total));
        return null;
    }

    private void post(Runnable update) {
        Activity activity = (Activity) contextRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(update);
        }
    }

    @Override
    protected void onPostExecute(Void result) {
        Activity activity = (Activity) contextRef.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Object dialog = state.controller.dialog;
        // Only a showing Dialog is dismissed; the follow-up below runs either way.
        if (dialog instanceof Dialog && ((Dialog) dialog).isShowing()) {
            ((Dialog) dialog).dismiss();
        }
        state.progressView.run();
    }
}
