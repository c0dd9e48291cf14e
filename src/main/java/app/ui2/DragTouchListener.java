package app.ui2;

import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.a0_2;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.w1_2;

import app.listui.BaseListViewHolder;

/**
 * Starts a drag on touch-down. It applies the same checks as the log messages below.
 */
public final class DragTouchListener implements View.OnTouchListener{
    public final d0_2 touchHelper;
    public final BaseListViewHolder viewHolder;

    public DragTouchListener(d0_2 helper, BaseListViewHolder holder) {
        this.touchHelper = helper;
        this.viewHolder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN (0) can start a drag.
        if (event.getActionMasked() == 0) {
            d0_2 helper = this.touchHelper;
            View recyclerView = helper.r;

            // Dragging is enabled only when the absolute drag flags (third byte) are set
            if ((a0_2.b(196611, recyclerView.getLayoutDirection()) & 0xff0000) != 0) {
                w1_2 holder = this.viewHolder;
                // The holder's view must be a direct child of the helper's RecyclerView. Otherwise
                // this only logs an error.
                if (holder.itemView.getParent() != helper.r) {
                    Log.e("ItemTouchHelper", "Start drag has been called with a view holder which is not a child of the RecyclerView which is controlled by this ItemTouchHelper.");
                } else {
                    // Any previous tracker is recycled before a new one is obtained. Both fields
                    // are zeroed before l is called.
                    VelocityTracker tracker = helper.t;
                    if (tracker != null) {
                        tracker.recycle();
                    }

                    helper.t = VelocityTracker.obtain();
                    helper.i = 0.0F;
                    helper.h = 0.0F;
                    helper.l(holder, 2);
                }
            } else {
                Log.e("ItemTouchHelper", "Start drag has been called but dragging is not enabled");
            }
        }

        // Every event is consumed, so the view gets no other touch handling.
        return true;
    }
}
