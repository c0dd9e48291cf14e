package app.ui2;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.base.BaseListViewHolder;

/**
 * Starts a drag on touch-down through the ItemTouchHelper.
 */
public final class DragTouchListener implements View.OnTouchListener{
    public final ItemTouchHelper touchHelper;
    public final BaseListViewHolder viewHolder;

    public DragTouchListener(ItemTouchHelper helper, BaseListViewHolder holder) {
        this.touchHelper = helper;
        this.viewHolder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN (0) can start a drag. startDrag checks that dragging is enabled and
        // that the holder's view is a child of the helper's RecyclerView, and logs otherwise.
        if (event.getActionMasked() == 0) {
            this.touchHelper.startDrag(this.viewHolder);
        }

        // Every event is consumed, so the view gets no other touch handling.
        return true;
    }
}
