/*
 * Keeps four inset values in an androidx Insets inside Impl. The getters a to d read its bottom,
 * left, right and top, and f builds a new x1_2 instead of changing this one.
 */
package s0;

import androidx.core.graphics.Insets;

/** Window insets: the system window insets of a window. */
public class x1_2 {
    /** Looks insets up by type. */
    public static class Impl {
        final Insets system;

        Impl(Insets system) {
            this.system = system;
        }

        /**
         * typeMask is ignored, so every type mask gets the same system insets.
         */
        public Insets f(int typeMask) {
            return system;
        }
    }

    public final Impl a;

    public x1_2(int left, int top, int right, int bottom) {
        this.a = new Impl(Insets.of(left, top, right, bottom));
    }

    public int a() {
        return a.system.bottom;
    }

    public int b() {
        return a.system.left;
    }

    public int c() {
        return a.system.right;
    }

    public int d() {
        return a.system.top;
    }

    public x1_2 f(int left, int top, int right, int bottom) {
        return new x1_2(left, top, right, bottom);
    }
}
