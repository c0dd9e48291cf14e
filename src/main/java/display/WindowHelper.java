/*
 * One static step on an activity's window; it keeps no state.
 */
package display;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Readies a plain activity's window for edge-to-edge content before its content view is set:
 * no title bar, and on API 28+ the content may extend into the display cutout.
 */
public final class WindowHelper {
    public static void prepareWindow(Activity activity) {
        // Throws AndroidRuntimeException once content has been added to the window.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= 28) {
            Window window = activity.getWindow();
            // The attributes are changed and then set back, because changing them alone does not
            // update the window.
            WindowManager.LayoutParams params = window.getAttributes();
            // SHORT_EDGES lets content use a cutout on the short edges of the display.
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }
}
