/*
 * Listener that swaps a TextView's text when one animation ends and then starts a second animator,
 * chaining two animations around a text change.
 */
package ads.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Sets the text on the view when an animation ends, then starts the next animator.
 */
public final class TextSwitchAnimatorListener extends AnimatorListenerAdapter {
    public final TextView textView;
    public final CharSequence text;
    public final Animator animator;

    public TextSwitchAnimatorListener(TextView textView, CharSequence charSequence, ValueAnimator valueAnimator) {
        this.textView = textView;
        this.text = charSequence;
        this.animator = valueAnimator;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The text is set before start, so the second animation already runs on the new text.
        this.textView.setText(this.text);
        this.animator.start();
    }
}
