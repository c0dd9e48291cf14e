package t0;

import android.view.accessibility.AccessibilityNodeProvider;

/** The platform node provider over a compat one. */
public class d_2 extends AccessibilityNodeProvider {
    public final Object a;

    public d_2(Object compat) {
        this.a = compat;
    }
}
