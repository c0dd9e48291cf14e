/*
 * Lets the icon store list be reordered by drag. Each accepted move swaps two entries of the
 * activity's packList and tells iconAdapter the row moved, so the data and the display change
 * together.
 */
package app.ui2;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import io.beldato.xiconchanger.activity.IconStoreActivity;

import java.util.Collections;

public final class IconStoreHolder extends ItemTouchHelper.Callback {


    public final IconStoreActivity activity;

    public IconStoreHolder(IconStoreActivity iconStoreActivity) {
        this.activity = iconStoreActivity;

    }

    // Rows are dragged up and down only; no swipe.
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // The My works row, when shown, stays first: no pack moves above it.
        if (from < 0 || to < 0 || (!activity.emptyState && (from == 0 || to == 0))) {
            // A negative position means the holder has no adapter position yet, so the move is
            // refused. When emptyState is true, row 0 may be swapped like any other.
            return false;
        }
        // Adapter positions are used directly as packList indexes, so the list has to line up with
        // the adapter's rows.
        Collections.swap(activity.packList, from, to);
        activity.iconAdapter.notifyItemMoved(from, to);
        return true;
    }

    /**
     * Never called in practice, since getMovementFlags gives no swipe directions.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

}
