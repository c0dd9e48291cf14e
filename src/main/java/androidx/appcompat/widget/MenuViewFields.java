/*
 * Returns the listener fields of ActionMenuView and Toolbar as they stand when called, null if
 * unset; sitting in their package is what grants access.
 */
package androidx.appcompat.widget;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

/** Reads the menu listeners that ActionMenuView and Toolbar keep package-private. */
public final class MenuViewFields {
    private MenuViewFields() {
    }

    /**
     * itemClickListener is overloaded on ActionMenuView and Toolbar, so a bare null argument will
     * not compile and needs a cast.
     */
    public static ActionMenuView.OnMenuItemClickListener itemClickListener(ActionMenuView view) {
        return view.mOnMenuItemClickListener;
    }

    public static MenuBuilder.Callback menuBuilderCallback(ActionMenuView view) {
        return view.mMenuBuilderCallback;
    }

    public static Toolbar.OnMenuItemClickListener itemClickListener(Toolbar toolbar) {
        return toolbar.mOnMenuItemClickListener;
    }

    /** This appcompat's Toolbar has no menu host, so no provider there handles the item. */
    public static boolean menuHostSelected(Toolbar toolbar, MenuItem item) {
        return false;
    }
}
