/*
 * Two-stage runnable for the edit hint. Type 0 only arms a type-1 task as the activity's
 * backAction, and any other type fades the edit hint out.
 */
package app.iconedit;

import com.mivolia.iconeditor.ui.IconEditActivity;

public final class DelayedHighlightTask implements Runnable {
    public final int type;
    public final LightAreaAnimatorListener listener;

    public DelayedHighlightTask(LightAreaAnimatorListener listener, int i) {
        this.type = i;
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (this.type != 0) {
            IconEditActivity.fadeOutEditHint(this.listener.activity);
            return;
        }
        LightAreaAnimatorListener lightAreaAnimatorListener = this.listener;
        // TouchHandler runs and clears backAction on the next touch-up, so the fade waits for the
        // user's tap.
        lightAreaAnimatorListener.activity.backAction = new DelayedHighlightTask(lightAreaAnimatorListener, 1);
    }
}
