/*
 * Fills one pack's grid on the pick screen when its icon list arrives. The holder's flags and
 * items are replaced, the adapter is redrawn, and the activity's shared refreshCount goes down by
 * one.
 */
package callbacks;

import java.util.List;

import app.listener.ResultListener;
import app.ui2.IconListHolder;
import app.ui2.IconPickRunnable2;

import io.beldato.xiconchanger.activity.IconPickActivity;

/**
 * Receives the icons of one pack for the pick screen's grid; the last load to finish ends the
 * refresh spinner.
 */
public final class IconListCallback implements ResultListener {
    public final IconPickActivity activity;
    public final IconListHolder holder;
    public final boolean ownPack;

    public IconListCallback(IconPickActivity activity, IconListHolder holder, boolean ownPack) {
        this.activity = activity;
        this.holder = holder;
        this.ownPack = ownPack;
    }

    @Override
    public final void onResult(Object data) {
        IconListHolder holder = this.holder;
        holder.loading = false;
        holder.loaded = true;
        holder.ownPack = this.ownPack;
        // Clearing and then calling addAll replaces the list in place, so the adapter bound to
        // this list sees the new icons. data must be a List.
        holder.items.clear();
        holder.items.addAll((List) data);
        holder.recyclerView.getAdapter().notifyDataSetChanged();
        IconPickActivity activity = this.activity;
        // Each pending load counts once. With refreshCount at 2, the first result leaves 1, and
        // the second reaches 0 and runs IconPickRunnable2 kind 4.
        if (--activity.refreshCount == 0) {
            new IconPickRunnable2(activity, 4).run();
        }
    }
}
