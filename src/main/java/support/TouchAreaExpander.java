/*
 * Runnable that widens the touch area of targetView by installing a touch delegate on parentView.
 * Mode 0 enables the target and makes the whole parent area, grown by the touch slop, forward
 * touches to it through SlopTouchDelegate. Any other mode grows the target's hit rectangle by 20
 * pixels on each side using a plain TouchDelegate. It reads view sizes and hit rects, so it only
 * gives useful bounds after layout.
 */
package support;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import touch.HitMode;
import touch.SlopTouchDelegate;

public final class TouchAreaExpander implements Runnable {
    public final View parentView;
    public final View targetView;
    public final int mode;

    public TouchAreaExpander(View targetView, View parentView, int i) {
        this.mode = i;
        this.targetView = targetView;
        this.parentView = parentView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Rect rect = new Rect();

                View targetView = this.targetView;
                targetView.setEnabled(true);

                // The cast throws if the parent is not a ViewGroup. The hit rect read here is
                // fully overwritten by the four assignments that follow.
                ViewParent parent = targetView.getParent();
                ((ViewGroup)parent).getHitRect(rect);

                rect.top = 0;
                rect.left = 0;

                View parentView = this.parentView;
                // The rect spans parentView's own coordinates from (0,0) to its size; a 300×120
                // parent covers 0,0 to 300,120.
                rect.right = parentView.getWidth();
                rect.bottom = parentView.getHeight();

                SlopTouchDelegate d = new SlopTouchDelegate(rect, targetView);

                d.bounds = rect;
                d.hitMode = HitMode.OFFSET;

                int touchSlop = ViewConfiguration.get(targetView.getContext()).getScaledTouchSlop();
                Rect expandedHitRect = d.slopBounds = new Rect(rect);
                // A negative inset expands the rect: with a slop of 8, the 300×120 rect becomes
                // -8,-8 to 308,128.
                expandedHitRect.inset(-touchSlop, -touchSlop);

                d.delegateView = targetView;
                parentView.setTouchDelegate(d);
                return;
            }
            default: {
                Rect rect = new Rect();

                View targetView = this.targetView;
                targetView.getHitRect(rect);

                // These are raw pixels, not dp: a hit rect of 10,10 to 50,50 becomes -10,-10 to
                // 70,70. The rect is in the target's parent coordinates, so the area only lines up
                // when parentView is that parent.
                rect.top -= 20;
                rect.bottom += 20;
                rect.left -= 20;
                rect.right += 20;

                // This replaces any delegate already set on parentView, because a view holds only
                // one.
                this.parentView.setTouchDelegate(new TouchDelegate(rect, targetView));
                return;
            }
        }
    }
}
