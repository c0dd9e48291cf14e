/*
 * Binds each item to a platform single-choice row. Each row gets its text, a check when its
 * position equals selectedIndex, and a click listener built from this adapter, the position and
 * the value 2.
 */
package y3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ItemClickListener;

/**
 * The rows of a ChoiceDialog; a click goes to ItemClickListener in choice mode.
 */
public final class ChoiceDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ChoiceDialog dialog;
    public final CharSequence[] items;
    public final int selectedIndex;

    public ChoiceDialogAdapter(ChoiceDialog dialog, CharSequence[] items, int selectedIndex) {
        this.dialog = dialog;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform layout's root is a CheckedTextView, which the cast in onBindViewHolder
        // relies on. Passing false leaves attaching to the RecyclerView.
        View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(items[position]);
        // selectedIndex is final, so the check never moves after a click. An index outside 0 to
        // count - 1 leaves every row unchecked.
        row.setChecked(position == selectedIndex);
        // A new listener is set on every bind, so a recycled row reports its current position, not
        // the one it showed before.
        row.setOnClickListener(new ItemClickListener(this, position, 2));
    }

    @Override
    public final int getItemCount() {
        return items.length;
    }
}
