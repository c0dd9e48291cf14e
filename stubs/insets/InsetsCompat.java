// Stand-in for a window-insets snapshot (WindowInsetsCompat under another name): insets by type mask through impl.
package insets;

import android.view.WindowInsets;
import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

public class InsetsCompat {
    public final Impl impl;

    public InsetsCompat(WindowInsetsCompat insets) {
        this.impl = new Impl(insets);
    }

    public int getBottomInset() {
        return impl.insets.getSystemWindowInsetBottom();
    }

    public WindowInsets toWindowInsets() {
        return impl.insets.toWindowInsets();
    }

    public static final class Impl {
        final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        /** The largest inset on each side over the types in mask (bars 1|2|4, gestures 16, mandatory gestures 32, cutout 128). */
        public Insets getInsets(int mask) {
            Insets result = Insets.NONE;
            if ((mask & 7) != 0) {
                result = max(result, insets.getSystemWindowInsets());
            }
            if ((mask & 16) != 0) {
                result = max(result, insets.getSystemGestureInsets());
            }
            if ((mask & 32) != 0) {
                result = max(result, insets.getMandatorySystemGestureInsets());
            }
            DisplayCutoutCompat cutout = insets.getDisplayCutout();
            if ((mask & 128) != 0 && cutout != null) {
                result = max(result, Insets.of(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(),
                        cutout.getSafeInsetRight(), cutout.getSafeInsetBottom()));
            }
            return result;
        }

        private static Insets max(Insets a, Insets b) {
            return Insets.of(Math.max(a.left, b.left), Math.max(a.top, b.top), Math.max(a.right, b.right),
                    Math.max(a.bottom, b.bottom));
        }
    }
}
