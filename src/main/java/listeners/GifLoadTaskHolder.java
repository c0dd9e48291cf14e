/*
 * A click listener bound to one icon pack's grid. It captures the pack, its icon list, the holder
 * and the adapter when it is created. On each click it passes them, with the clicked position, to
 * the activity's onPackIconClicked. The clicked view is not passed on.
 */
package listeners;

import android.view.View;

import java.util.ArrayList;

import app.listui.ItemClickListener;
import app.model.IconPackItem;
import app.ui2.IconListHolder;
import app.ui2.PackIconAdapter;

import io.beldato.xiconchanger.activity.IconPickActivity;

/**
 * A click on an icon of a pack's grid picks that icon on the pick screen.
 */
public final class GifLoadTaskHolder implements ItemClickListener {
    public final IconPickActivity activity;
    public final IconPackItem pack;
    public final ArrayList icons;
    public final IconListHolder holder;
    public final PackIconAdapter adapter;

    public GifLoadTaskHolder(IconPickActivity activity, IconPackItem pack, ArrayList icons, IconListHolder holder, PackIconAdapter adapter) {
        this.activity = activity;
        this.pack = pack;
        this.icons = icons;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The icons list is held by reference, so position indexes the list as it is at click
        // time, not as it was when this listener was made.
        this.activity.onPackIconClicked(this.pack, this.icons, this.holder, this.adapter, position);
    }
}
