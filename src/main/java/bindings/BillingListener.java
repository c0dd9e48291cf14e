/*
 * Two final view references, set once in the constructor; this class finds and inflates nothing.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The views of activity_result that ResultActivity keeps: its root and the helper install frame.
 */
public final class BillingListener {
    public final LinearLayout root;
    public final FrameLayout helperLayout;

    public BillingListener(LinearLayout root, FrameLayout helperLayout) {
        this.root = root;
        this.helperLayout = helperLayout;
    }
}
