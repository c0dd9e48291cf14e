/*
 * Captures the arguments of a pack click so that `run` can replay them later. It calls
 * `onPackIconClicked`, saves the pack id as the selection and refreshes the activity's icon-type
 * adapter, in that order.
 */
package app.ui2;

import io.beldato.xiconchanger.activity.IconPickActivity;

import java.util.ArrayList;

import app.model.IconPackItem;

import app.util.IconPackUtils;

public final class IconPickRefreshTask implements Runnable{
    public final IconPickActivity activity;
    public final IconPackItem pack;
    public final ArrayList items;
    public final IconListHolder filter;
    public final PackIconAdapter sorter;
    public final int position;

    public IconPickRefreshTask(IconPickActivity activity1, IconPackItem pack1, ArrayList items1, IconListHolder iconTypeAdapter1, PackIconAdapter sortedIconAdapter1, int reset){
        this.activity = activity1;
        this.pack = pack1;
        this.items = items1;
        this.filter = iconTypeAdapter1;
        this.sorter = sortedIconAdapter1;
        // The field named position holds the constructor's `reset` argument unchanged.
        this.position = reset;

    }

    @Override
    public final void run() {
        this.activity.onPackIconClicked(this.pack, this.items, this.filter, this.sorter, this.position);
        IconPackUtils.saveSelection(this.activity, this.pack.id);
        // Notifies the activity's current `iconTypeAdapter`, not the `filter` captured in this
        // task.
        this.activity.iconTypeAdapter.notifyDataSetChanged();
    }
}
