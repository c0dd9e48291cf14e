/*
 * Walks a view tree depth first. findClickableViews collects visible clickable views, and getText
 * builds a readable label for one view from the TextViews inside it.
 */
package clicktracking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the clickable views under a root view and reads their text.
 */
public final class ViewScanner {
    private ViewScanner() {
    }

    /** Visible clickable views in the tree of root, parents before children. */
    public static List<View> findClickableViews(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<View> views) {
        // A view that is not VISIBLE prunes its whole subtree, so a visible button inside a GONE
        // layout is not listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A clickable group is added and still searched, so both the group and the clickable
        // children inside it appear in the list.
        if (view.isClickable()) {
            views.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), views);
            }
        }
    }

    /** The text of a TextView, or the joined text of the TextViews inside a group; never null. */
    public static String getText(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString();
        }
        // Child texts are joined with single spaces, and empty ones are skipped. A group holding
        // TextViews "OK" and "", plus a nested group with "Cancel", gives "OK Cancel". Unlike
        // collect, this does not check visibility.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < group.getChildCount(); i++) {
                String child = getText(group.getChildAt(i));
                if (!child.isEmpty()) {
                    if (builder.length() > 0) {
                        builder.append(' ');
                    }
                    builder.append(child);
                }
            }
            return builder.toString();
        }
        // Views that are neither TextViews nor groups, such as images, give an empty string.
        return "";
    }
}
