/*
 * Holds a menu and an o.x_2 callback in public fields.
 */
package p;

import androidx.appcompat.view.menu.MenuBuilder;

/** An action menu presenter: its menu and its callback. */
public class i_2 {
    public MenuBuilder d;
    public o.x_2 f;
}
