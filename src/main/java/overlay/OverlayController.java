/*
 * An immutable pair of an activity and a flag, both fixed at construction; the activity is held by
 * a strong reference.
 */
package overlay;

import android.app.Activity;

/** An overlay shown over an activity; when finishOnClose is set, closing it finishes the activity. */
public final class OverlayController {
    public final Activity activity;
    public final boolean finishOnClose;

    public OverlayController(Activity activity, boolean finishOnClose) {
        this.activity = activity;
        this.finishOnClose = finishOnClose;
    }
}
