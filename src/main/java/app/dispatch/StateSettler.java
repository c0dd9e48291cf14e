/*
 * Coalesces settle requests: every call records the latest target state, but only a call made
 * while nothing is pending posts step for the next animation frame. pending is never cleared here,
 * so step must reset it before a later call can post again.
 */
package app.dispatch;

import android.view.View;
import drag.DragHelper;

/** Settles a bottom sheet to targetState frame by frame, while its drag helper is still moving it. */
public final class StateSettler {
    public final View view;
    public final Object behavior;
    public final DragHelper dragHelper;
    public int targetState;
    public boolean pending;
    private final Runnable step;

    public StateSettler(View view, Object behavior, DragHelper dragHelper, Runnable step) {
        this.view = view;
        this.behavior = behavior;
        this.dragHelper = dragHelper;
        this.step = step;
    }

    public void settle(int state) {
        targetState = state;
        // settle(3) followed by settle(4) before the frame posts step once, and step then sees
        // targetState 4.
        if (!pending) {
            view.postOnAnimation(step);
            pending = true;
        }
    }
}
