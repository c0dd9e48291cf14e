/*
 * Finds views by id under a root, for bindings written by hand, and reaches an activity's top
 * view.
 */
package app.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * View lookups for the hand-written view bindings.
 */
public final class BoundaryProxy {

    private BoundaryProxy() {
    }

    // Looks in the children of root, depth first; root itself is not matched.
    public static View findChildViewById(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        // Direct children are checked before any deeper level, so a direct child with the id wins
        // over a match nested inside an earlier sibling.
        for (int i = 0; i < count; i++) {
            View child = group.getChildAt(i);
            if (child.getId() == id) {
                return child;
            }
        }
        for (int i = 0; i < count; i++) {
            View found = findChildViewById(id, group.getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View getRootView(Activity activity) {
        // Returns null when there is no activity or window, and otherwise the decor view's root.
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        return activity.getWindow().getDecorView().getRootView();
    }
}
