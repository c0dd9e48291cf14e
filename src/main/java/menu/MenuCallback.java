/*
 * Gets a menu when its panel opens, and again when it closes, with a flag for whether all menus
 * are closing.
 */
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

/** Told when a menu panel opens or a menu closes. */
public interface MenuCallback {
    boolean onPanelOpened(MenuBuilder menu);

    void closeMenu(MenuBuilder menu, boolean allMenusAreClosing);
}
