/*
 * Subclasses the AppCompat action mode bar with three public int fields and a method that only
 * requests a new layout pass.
 */
package j;

import android.content.Context;
import android.util.AttributeSet;

/** The action mode bar that keeps the window insets it is laid out within. */
public class ActionBarContextView extends androidx.appcompat.widget.ActionBarContextView {
    /** Left, top and right inset. */
    public int v;
    public int w;
    public int x;

    public ActionBarContextView(Context context) {
        super(context);
    }

    public ActionBarContextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the bar out again within the insets. */
    public void k() {
        requestLayout();
    }
}
