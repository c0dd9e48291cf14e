/*
 * A RecyclerView row holder that keeps each child view it finds in a SparseArray keyed by id, so a
 * rebound row reuses it.
 */
package app.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that finds its child views by id once and keeps them.
 */
public class BaseListViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseListViewHolder(View itemView) {
        super(itemView);
    }

    public final View findView(int id) {
        View view = views.get(id);
        // An id that is not found stores null, so its lookup repeats on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
