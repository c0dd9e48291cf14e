/*
 * Mirrors whether a view is attached to the window into the attached flag of the target banner.
 * Attaching sets the flag to true and detaching sets it to false.
 */
package views;

import android.view.View;

import levelplay.BannerAdViewInternal;

/**
 * Kind 2: tells a banner when its container is attached to or detached from the window.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final int kind;
    /**
     * Both callbacks cast target to BannerAdViewInternal whatever kind holds. A target of any
     * other type therefore throws ClassCastException on the first attach or detach.
     */
    public final Object target;

    public AttachStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        ((BannerAdViewInternal) target).attached = true;
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ((BannerAdViewInternal) target).attached = false;
    }
}
