/*
 * Decides on ACTION_DOWN whether a gesture belongs to delegateView, then forwards every later
 * event of that gesture. Before dispatch it rewrites the event's coordinates, which are in the
 * parent's space, into the delegate's space, or moves them far off the view. Because slopBounds
 * starts as a copy of bounds, a move that leaves bounds counts as outside until a caller widens
 * slopBounds. The event object passed in is changed in place.
 */
package touch;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

/**
 * Forwards touches that start inside bounds to delegateView, and keeps forwarding them while they
 * stay inside slopBounds.
 */
public final class SlopTouchDelegate extends TouchDelegate {

    public Rect bounds;
    public Rect slopBounds;
    public View delegateView;
    public HitMode hitMode = HitMode.CENTER;
    /**
     * Carries the DOWN decision across the whole gesture; CANCEL clears it, and after UP it stays
     * set until the next DOWN replaces it.
     */
    private boolean targeted;

    public SlopTouchDelegate(Rect bounds, View delegateView) {
        super(bounds, delegateView);
        this.bounds = bounds;
        this.slopBounds = new Rect(bounds);
        this.delegateView = delegateView;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        boolean send = false;
        // DOWN and CANCEL keep this true, so they always get the hit-mode placement.
        boolean inside = true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                targeted = bounds.contains(x, y);
                send = targeted;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                send = targeted;
                inside = slopBounds.contains(x, y);
                break;
            case MotionEvent.ACTION_CANCEL:
                send = targeted;
                targeted = false;
                break;
            default:
                break;
        }
        if (!send) {
            return false;
        }
        View view = delegateView;
        if (!inside) {
            // Outside the slop the touch is moved off the view, so the view drops its press.
            int slop = -(Math.max(view.getWidth(), view.getHeight()) * 2);
            event.setLocation(slop, slop);
        } else if (hitMode == HitMode.OFFSET) {
            // A touch at (150, 60) on a view whose left is 100 and top is 50 arrives at (50, 10).
            event.setLocation(x - view.getLeft(), y - view.getTop());
        } else {
            event.setLocation(view.getWidth() / 2f, view.getHeight() / 2f);
        }
        return view.dispatchTouchEvent(event);
    }
}
