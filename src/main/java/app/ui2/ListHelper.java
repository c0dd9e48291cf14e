/*
 * Pairs an activity with an integer mode, both fixed at construction, alongside two private
 * methods that take a list container.
 */
package app.ui2;

import io.beldato.xiconchanger.base.XicBaseActivity;

import java.util.ArrayList;

public final class ListHelper {
    public final int mode;
    public final XicBaseActivity mActivity;

    public ListHelper(XicBaseActivity context, int mode) {
        this.mode = mode;
        this.mActivity = context;
    }


    private final void filterItems(ArrayList container) {
    }

    private final void loadItems(ArrayList container) {
    }
}
