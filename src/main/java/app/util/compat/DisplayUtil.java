/*
 * A static holder of display metrics, plus a status bar height lookup.
 */
package app.util.compat;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen metrics, read once by XicApp at start.
 */
public final class DisplayUtil {

    /**
     * Holds zeros until init runs.
     */
    public static DisplayMetrics displayMetrics = new DisplayMetrics();

    private DisplayUtil() {
    }

    public static void init(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, which gives a height of 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
