/*
 * Prepares a label for a width animation by collapsing it to zero width before it becomes visible.
 */
package widthanim;

import android.view.View;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows the label at zero width when its grow animation starts.
 */
public final class ExpandAnimatorListener extends AnimatorListenerAdapter {
    public final ViewGroup.LayoutParams params;
    public final TextView view;

    public ExpandAnimatorListener(ViewGroup.LayoutParams params, TextView view) {
        this.params = params;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        // Setting width to 0 before VISIBLE means the first frame drawn has no width, so the label
        // grows from nothing instead of flashing at full size.
        this.params.width = 0;
        // Setting the params again requests a new layout. Changing the width field alone would not
        // be applied.
        this.view.setLayoutParams(this.params);
        this.view.setVisibility(View.VISIBLE);
    }
}
