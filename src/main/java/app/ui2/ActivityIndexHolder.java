/*
 * Pairs an activity with an integer index, both fixed when constructed; bindItem is private and
 * has an empty body.
 */
package app.ui2;

import io.beldato.xiconchanger.base.XicBaseActivity;

import app.model.IconItem;

public final class ActivityIndexHolder {

    public ActivityIndexHolder(XicBaseActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    public final int index;
    public final XicBaseActivity activity;

    private final void bindItem(IconItem iconItem) {
    }
}
