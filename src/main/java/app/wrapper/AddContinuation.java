/*
 * Holds one static helper that changes window layout parameters before a window is added; on older
 * systems it leaves them untouched.
 */
package app.wrapper;

import android.os.Build;
import android.view.WindowManager;

public final class AddContinuation {

    private AddContinuation() {
    }

    // Lets the window draw into a display cutout along the short edges (API 28 and up).
    public static void adjustWindowAttributes(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= 28) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
