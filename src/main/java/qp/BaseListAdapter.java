/*
 * Adapts a list to a RecyclerView. Layouts come from one fixed id or from a provider, and every
 * row view gets its click and long-press listeners when its holder is created. The listeners read
 * eventCallback and holderRef when the event fires, so setting them after rows exist still works.
 */
package qp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.base.BaseListViewHolder;
import app.listui.ItemClickListener;
import app.multitype.ItemLayoutProvider;
import app.ui2.GifLongClickListener;
import app.util.ItemHolderRef;

/**
 * A list adapter over one list: rows use one layout, or the layout that a provider gives for each
 * view type. A row click goes to eventCallback; with holderRef set, a long press goes to its target.
 */
public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List list;
    public final int layoutId;
    public final ItemLayoutProvider layoutProvider;
    public ItemClickListener eventCallback;
    public ItemHolderRef holderRef;

    public BaseListAdapter(List list, int layoutId) {
        this.list = list;
        this.layoutId = layoutId;
        // A null provider means every view type inflates layoutId.
        this.layoutProvider = null;
    }

    public BaseListAdapter(List list, ItemLayoutProvider layoutProvider) {
        this.list = list;
        this.layoutId = 0;
        this.layoutProvider = layoutProvider;
    }

    @Override
    public int getItemViewType(int position) {
        // Without a provider, every position has the base adapter's single view type.
        return layoutProvider != null ? layoutProvider.getItemViewType(position) : super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = layoutProvider != null ? layoutProvider.getLayoutId(viewType) : layoutId;
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        final BaseListViewHolder holder = new BaseListViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at click time, since rows move. A click is ignored while it is
            // NO_POSITION or while no callback is set.
            int position = holder.getAdapterPosition();
            if (eventCallback != null && position != RecyclerView.NO_POSITION) {
                eventCallback.onItemClick(position, v);
            }
        });
        // While holderRef is null this returns false, so the long press is not consumed; otherwise
        // the GifLongClickListener's result decides.
        view.setOnLongClickListener(v -> holderRef != null && new GifLongClickListener(this, v, holder, 1).onLongClick(v));
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }
}
