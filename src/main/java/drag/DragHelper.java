/*
 * Keeps a drag state and, only while it is STATE_SETTLING, advances the OverScroller one step per
 * continueSettling call. A caller sets the settling state, then calls continueSettling on each
 * frame until it returns false, which also puts the state back to idle.
 */
package drag;

import android.widget.OverScroller;

/** Moves a dragged view to where it settles, step by step on animation frames. */
public class DragHelper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SETTLING = 2;

    private final OverScroller scroller;
    private int dragState;

    public DragHelper(OverScroller scroller) {
        this.scroller = scroller;
    }

    public int getDragState() {
        return dragState;
    }

    public void setDragState(int state) {
        dragState = state;
    }

    /** Advances the settling; true while it goes on. */
    public boolean continueSettling() {
        if (dragState != STATE_SETTLING) {
            return false;
        }
        boolean more = scroller.computeScrollOffset();
        if (!more) {
            setDragState(STATE_IDLE);
        }
        return more;
    }
}
