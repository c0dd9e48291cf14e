/*
 * The type of the callback field that i_2 holds beside its menu.
 */
package o;

import androidx.appcompat.view.menu.MenuBuilder;

/** Called when a menu closes (e) or a sub menu opens (z). */
public interface x_2 {
    void e(MenuBuilder menu, boolean allMenusAreClosing);

    boolean z(MenuBuilder subMenu);
}
