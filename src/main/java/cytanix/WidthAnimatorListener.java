/*
 * Animator listener for the width collapse. At the start it restores the view's layout width to
 * the stored value and makes the view INVISIBLE, and at the end it sets the view GONE so it takes
 * no layout space.
 */
package cytanix;

import android.view.View;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.TextView;

public final class WidthAnimatorListener extends AnimatorListenerAdapter {
    public final ViewGroup.LayoutParams params;
    public final TextView view;
    public final int width;

    public WidthAnimatorListener(int i, ViewGroup.LayoutParams layoutParams, TextView textView) {
        this.params = layoutParams;
        this.width = i;
        this.view = textView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // The stored width is written back so each run starts from the full width, even after an
        // earlier run left the params at 0.
        this.params.width = this.width;
        TextView textView = this.view;
        textView.setLayoutParams(this.params);
        textView.setVisibility(View.INVISIBLE);
    }
}
