/*
 * Searches the subtree of each direct child in index order and returns the first match, so the
 * root's own id is never matched.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id below the children of a root view, not the root itself.
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View findChildById(int id, View root) {
        // A root that is not a ViewGroup has no children, so the result is null even when the root
        // itself carries the id.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
