/*
 * Collects animation settings in public fields and turns them into an animator. createAnimator
 * builds an ObjectAnimator on target and propertyName when animationType is 0, or a plain
 * ValueAnimator otherwise, and hands it to the matching configure method. Both configure methods
 * copy duration and attach every collected listener. Callers must therefore set target,
 * propertyName and duration and fill the lists before calling createAnimator, because later
 * changes do not reach an animator already built.
 */
package ads.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds ObjectAnimator or ValueAnimator instances and applies the configured duration
 * and listeners to them.
 */
public final class AnimatorBuilder {
    /**
     * Fixed per builder: 0 selects an ObjectAnimator bound to target, and any other value selects
     * a ValueAnimator with no target.
     */
    public final int animationType;
    /**
     * Raw list whose elements are cast to AnimatorUpdateListener only during configuration, so an
     * element of another type fails with ClassCastException at that point.
     */
    public final LinkedList updateListeners;
    public final LinkedList listeners;
    public long duration;
    public View target;
    public String propertyName;

    public AnimatorBuilder(final int animationType) {
        this.animationType = animationType;
        this.updateListeners = new LinkedList();
        this.listeners = new LinkedList();
        new ArrayList();
    }

    /**
     * Configures the provided ObjectAnimator with the builder's settings.
     */
    public final void configureObjectAnimator(final ObjectAnimator animator) {
        long repeat = 0;
        if (repeat != 0L) {
            animator.setRepeatMode(0);
        }

        if (repeat != 0L) {
            animator.setRepeatCount(0);
        }

        long duration = this.duration;
        // A duration of 0 is treated as unset and leaves the animator's own default duration in
        // place.
        if (duration != 0L) {
            animator.setDuration(duration);
        }

        List list = this.listeners;
        if (!list.isEmpty()) {
            for (Object obj : list) {
                animator.addListener(((Animator.AnimatorListener) obj));
            }
        }

        List updateList = this.updateListeners;
        if (!updateList.isEmpty()) {
            for (Object obj : updateList) {
                animator.addUpdateListener(((ValueAnimator.AnimatorUpdateListener) obj));
            }
        }
    }

    /**
     * Configures the provided ValueAnimator with the builder's settings.
     */
    public final void configureValueAnimator(final ValueAnimator animator) {
        long repeat = 0;
        if (repeat != 0L) {
            animator.setRepeatMode(0);
        }

        if (repeat != 0L) {
            animator.setRepeatCount(0);
        }

        long duration = this.duration;
        if (duration != 0L) {
            animator.setDuration(duration);
        }

        List list = this.listeners;
        if (!list.isEmpty()) {
            for (Object obj : list) {
                animator.addListener(((Animator.AnimatorListener) obj));
            }
        }

        List updateList = this.updateListeners;
        if (!updateList.isEmpty()) {
            for (Object obj : updateList) {
                animator.addUpdateListener(((ValueAnimator.AnimatorUpdateListener) obj));
            }
        }
    }

    /**
     * Creates an ObjectAnimator on the target property when the animation type is 0,
     * otherwise a ValueAnimator, and configures it.
     *
     * @param values The animation values
     * @return the configured animator
     */
    public final ValueAnimator createAnimator(final float... values) {
        ValueAnimator animator;

        if (this.animationType == 0) {
            // For example, values 0f and 1f animate propertyName on target from 0 to 1; target and
            // propertyName are read only on this branch.
            animator = ObjectAnimator.ofFloat(this.target, this.propertyName, values);
        } else {
            animator = ValueAnimator.ofFloat(values);
        }

        // This repeats the test above, so the cast matches the ObjectAnimator built there.
        if (this.animationType == 0) {
            this.configureObjectAnimator(((ObjectAnimator) animator));
            return animator;
        }
        this.configureValueAnimator(animator);
        return animator;
    }

}
