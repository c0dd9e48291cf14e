/*
 * Animates the width of the fragment's AppCompatTextView at binding.a in response to state
 * changes. State 4 collapses a visible view from its current width to zero over 150 ms, state 3
 * expands a gone view from zero to its width, and other states do nothing. Each animator is built
 * once and cached on the fragment as hideAnimator or showAnimator. cancelAnimations is called
 * before either one starts.
 */
package cytanix;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import ads.animation.AnimatorBuilder;

import state.StateCallback;

import widthanim.ExpandAnimatorListener;

public final class StateListener extends StateCallback {
    public final GifSearchFragment holder;

    public StateListener(GifSearchFragment gifSearchFragment) {
        this.holder = gifSearchFragment;
    }

    @Override
    public final void onStateChanged(int i) {
        GifSearchFragment gifSearchFragment = this.holder;
        if (i == 4) {
            // 0 is View.VISIBLE, so a view that is already hidden is left alone.
            if (((AppCompatTextView) gifSearchFragment.binding.a).getVisibility() == 0) {
                AppCompatTextView appCompatTextView = (AppCompatTextView) gifSearchFragment.binding.a;
                ViewGroup.LayoutParams layoutParams = appCompatTextView.getLayoutParams();
                // The current width is captured once into the cached animator; for example, a
                // width of 240 gives a 240 to 0 run, and WidthAnimatorListener writes 240 back
                // when the run starts.
                int i2 = layoutParams.width;
                // The animator is built only on first use, so later collapses reuse the width
                // captured the first time.
                if (gifSearchFragment.hideAnimator == null) {
                    AnimatorBuilder animatorBuilder = new AnimatorBuilder(1);
                    animatorBuilder.listeners.add(new WidthAnimatorListener(i2, layoutParams, appCompatTextView));
                    // WidthUpdateListener writes each animated value into layoutParams.width;
                    // types 0 and 1 behave the same.
                    animatorBuilder.updateListeners.add(new WidthUpdateListener(0, layoutParams, appCompatTextView));
                    animatorBuilder.duration = 150L;
                    int[] iArr = {i2, 0};
                    int mode = animatorBuilder.animationType;
                    ValueAnimator animator;
                    // Mode 0 animates a property of the target; otherwise a plain value animator is used.
                    if (mode == 0) {
                        animator = ObjectAnimator.ofInt(animatorBuilder.target, animatorBuilder.propertyName, iArr);
                    } else {
                        animator = ValueAnimator.ofInt(iArr);
                    }
                    if (mode == 0) {
                        animatorBuilder.configureObjectAnimator((ObjectAnimator) animator);
                    } else {
                        animatorBuilder.configureValueAnimator(animator);
                    }
                    gifSearchFragment.hideAnimator = animator;
                }
                gifSearchFragment.cancelAnimations();
                gifSearchFragment.hideAnimator.start();
            }
        } else if (i == 3 && ((AppCompatTextView) gifSearchFragment.binding.a).getVisibility() == 8) {
            // 8 is View.GONE, so the expand runs only from a gone view, with
            // ExpandAnimatorListener attached in place of WidthAnimatorListener.
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) gifSearchFragment.binding.a;
            ViewGroup.LayoutParams layoutParams2 = appCompatTextView2.getLayoutParams();
            // This target width is captured the first time the show animator is built and reused
            // afterwards.
            int i3 = layoutParams2.width;
            if (gifSearchFragment.showAnimator == null) {
                AnimatorBuilder animatorBuilder2 = new AnimatorBuilder(1);
                animatorBuilder2.listeners.add(new ExpandAnimatorListener(layoutParams2, appCompatTextView2));
                animatorBuilder2.updateListeners.add(new WidthUpdateListener(1, layoutParams2, appCompatTextView2));
                animatorBuilder2.duration = 150L;
                // Runs from 0 to the captured width, the reverse of the collapse.
                int[] iArr2 = {0, i3};
                int mode2 = animatorBuilder2.animationType;
                ValueAnimator animator2;
                if (mode2 == 0) {
                    animator2 = ObjectAnimator.ofInt(animatorBuilder2.target, animatorBuilder2.propertyName, iArr2);
                } else {
                    animator2 = ValueAnimator.ofInt(iArr2);
                }
                if (mode2 == 0) {
                    animatorBuilder2.configureObjectAnimator((ObjectAnimator) animator2);
                } else {
                    animatorBuilder2.configureValueAnimator(animator2);
                }
                gifSearchFragment.showAnimator = animator2;
            }
            gifSearchFragment.cancelAnimations();
            gifSearchFragment.showAnimator.start();
        }
    }
}
