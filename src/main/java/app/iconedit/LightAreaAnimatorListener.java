/*
 * Animator listener for the edit-hint overlay. Type 0 serves the intro animation started by
 * IconEditTask, and other types serve the hiding animation. When the intro starts, the whole
 * overlay is lit. When it ends, the hide button is wired and a DelayedHighlightTask is posted
 * after 2 s to arm backAction. When the hiding animation ends, the overlay is hidden, its lit area
 * cleared, and a pending hintTask runs once.
 */
package app.iconedit;

import android.view.View;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Rect;

import actions.AddGifListener;

import com.mivolia.iconeditor.ui.IconEditActivity;

public final class LightAreaAnimatorListener extends AnimatorListenerAdapter {

    public final int type;
    public final IconEditActivity activity;

    public LightAreaAnimatorListener(IconEditActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                IconEditActivity activity = this.activity;
                // A full-size rectangle matches what LightAreaUpdater produces at fraction 0, so
                // the first frame does not jump.
                activity.binding.slImageEditHint.setLightArea(new Rect(0, 0, activity.binding.slImageEditHint.getWidth(), this.activity.binding.slImageEditHint.getHeight()));
                this.activity.binding.slImageEditHint.setFullLight(false);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                this.activity.binding.fabHideImageEditHint.setOnClickListener(new AddGifListener(1, this));
                // The 2000 ms delay keeps the tap-to-dismiss behaviour from arming until the hint
                // has been shown for a while.
                this.activity.binding.llHint.postDelayed(new DelayedHighlightTask(this, 0), 2000);
                return;
            default:
                IconEditActivity activity = this.activity;
                activity.binding.slImageEditHint.setVisibility(View.GONE);
                // An empty Rect clears the lit area before any later display.
                activity.binding.slImageEditHint.setLightArea(new Rect());
                IconEditTask pendingEndAction = activity.hintTask;
                if (pendingEndAction != null) {
                    pendingEndAction.run();
                    // Cleared after running so the task cannot run twice.
                    activity.hintTask = null;
                }
                return;
        }
    }
}
