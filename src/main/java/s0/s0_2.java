/*
 * Static view helpers behind a private constructor; i hands back the same x1_2 instance it was
 * given, not a copy.
 */
package s0;

import android.view.View;

/** ViewCompat helpers. */
public final class s0_2 {
    private s0_2() {
    }

    /** Dispatches insets to the view; views here consume none, so they come back as given. */
    public static x1_2 i(View view, x1_2 insets) {
        return insets;
    }
}
