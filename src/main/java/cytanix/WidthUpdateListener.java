/*
 * Animator update listener that copies each animated integer into the given layout params' width
 * and reapplies the params, so the view resizes on every frame. Both type values run the same
 * steps.
 */
package cytanix;

import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

public final class WidthUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final ViewGroup.LayoutParams params;
    public final TextView view;

    public WidthUpdateListener(int i, ViewGroup.LayoutParams layoutParams, TextView textView) {
        this.type = i;
        this.params = layoutParams;
        this.view = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                // The value is an Integer because the animators are created with ofInt; an
                // animator of another value type would fail this cast.
                int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                ViewGroup.LayoutParams layoutParams = this.params;
                layoutParams.width = intValue;
                // setLayoutParams is needed for the new width to take effect in layout.
                this.view.setLayoutParams(layoutParams);
                return;
            default:
                int intValue2 = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                ViewGroup.LayoutParams layoutParams2 = this.params;
                layoutParams2.width = intValue2;
                this.view.setLayoutParams(layoutParams2);
                return;
        }
    }
}
