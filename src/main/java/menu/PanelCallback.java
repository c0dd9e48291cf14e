/*
 * Each call receives the menu it concerns; click calls also receive the item that was clicked.
 */
package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when the action bar's menu should open or close, as the overflow button toggles it.
 */
public interface PanelCallback {

    void togglePanel(MenuBuilder menu);

    boolean onMenuItemClicked(MenuBuilder menu, MenuItem item);
}
