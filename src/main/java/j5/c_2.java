/*
 * Converts a Rect of system window insets into WindowInsets, lets the view compute how much it
 * consumes locally, and writes the remaining insets back into the same Rect.
 */
package j5;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

/** View.computeSystemWindowInsets (API 29). */
public final class c_2 {
    private c_2() {
    }

    public static void a(View view, Rect insets, Rect outLocalInsets) {
        WindowInsets in = new WindowInsets.Builder()
                .setSystemWindowInsets(android.graphics.Insets.of(insets))
                .build();
        WindowInsets out = view.computeSystemWindowInsets(in, outLocalInsets);
        // The input Rect is overwritten, so the original values are gone after the call.
        insets.set(out.getSystemWindowInsetLeft(), out.getSystemWindowInsetTop(),
                out.getSystemWindowInsetRight(), out.getSystemWindowInsetBottom());
    }
}
