/*
 * One listener class serves several animations, chosen by kind. The start callback makes the view
 * visible only for kind 2, and the end callback hides it only for kind 3.
 */
package views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener on a view; kind 2 shows the view as its fade-in starts, kind 3 hides it when
 * its fade-out ends.
 */
public final class ViewListener extends AnimatorListenerAdapter {

    public final int kind;
    public final View view;

    public ViewListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The view is made visible before the first frame, so a fade-in that starts from
        // transparent is seen. Other kinds leave visibility alone.
        if (kind == 2) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (kind == 3) {
            // GONE is used rather than INVISIBLE, so the faded-out view also stops taking layout
            // space.
            view.setVisibility(View.GONE);
        }
    }
}
