/*
 * Feeds the icon editor's two pickers, shape masks and filter effects, into a RecyclerView. The
 * mode set by the constructor picks both the row layout and the bind branch. The row count comes
 * from items, while row data is read by position from IconEditActivity.shapeMasks or from the
 * activity's effects list. The activity's selected positions decide which row gets the highlight
 * background.
 */
package app.iconedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivolia.iconeditor.ui.IconEditActivity;

import io.beldato.xiconchanger.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.IconDeleteListener;
import app.adapter.IconViewHolder;
import support.ActionBarBackgroundDrawable;
import util.ViewCache;

/**
 * Adapter for the shape and effect pickers of the icon editor.
 */
public final class IconPickerAdapter extends RecyclerView.Adapter<IconViewHolder> {
    /**
     * Only its size is used here, as the row count.
     */
    public final List items;
    public final int layoutRes;

    /**
     * Must be set before rows are created, because onCreateViewHolder attaches the click handler
     * only when this is non-null.
     */
    public IconEditResultCallback clickListener;
    public IconEditActivity activity;
    public int mode;

    public IconPickerAdapter(List items, @LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        this.items = items;
    }

    public IconPickerAdapter(IconEditActivity activity, List items){
        this(items, R.layout.item_icon_shape_pick);
        this.mode = 0;
        this.activity = activity;
    }

    /**
     * Overload resolution picks this constructor only when the argument's static type is
     * ArrayList; a list typed as List goes to the shape constructor.
     */
    public IconPickerAdapter(IconEditActivity activity, ArrayList items){
        this(items, R.layout.item_effect_pick);
        this.mode = 1;
        this.activity = activity;
    }

    @Override
    @NonNull
    public IconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootLayout = null;
        // A zero layout leaves rootLayout null, and the null is passed to the holder unchanged.
        if(layoutRes != 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            rootLayout = inflater.inflate(layoutRes, parent, false);
        }
        IconViewHolder holder = new IconViewHolder(rootLayout);
        holder.cache = new ViewCache();
        View root = holder.itemView;

        // A FrameLayout root wraps the clickable view
        if (root instanceof FrameLayout){
            root = ((FrameLayout) root).getChildAt(0);
        }
        if(clickListener != null)
            root.setOnClickListener(new IconDeleteListener(0, this, root, holder));
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull IconViewHolder holder, int position,
                                 @NonNull List payloads) {
        // Non-empty payloads leave the row as it is; only a full rebind redraws it.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull IconViewHolder holder, int position) {
        switch (mode) {
            case 0: // For shape picker panels
                final Integer mask = (Integer) IconEditActivity.shapeMasks.get(position);
                ImageView iv = (ImageView) holder.itemView;
                // Recycled views can carry an old highlight, so the background is cleared before
                // the selected row sets it again.
                iv.setBackground(null);
                if (activity.selectedShapePosition == position) {
                    iv.setBackgroundResource(R.drawable.bg_image_shape_select);
                }
                // A positive mask is a drawable resource, zero draws an
                // ActionBarBackgroundDrawable, and a negative value shows no image.
                if (mask > 0)
                    iv.setImageResource(mask);
                else if (mask == 0)
                    iv.setImageDrawable(new ActionBarBackgroundDrawable(0));
                else
                    iv.setImageDrawable(null);
                break;

            default: // For filter effect panels
                View root = holder.itemView;
                ViewCache path = holder.cache;

                root.setBackground(null);
                if (activity.selectedEffectPosition == position) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_image_shape_select);
                }
                // The ViewCache keeps each child view under its id, so findViewById runs once per
                // holder rather than on every bind.
                View cachedView = (View) path.get(R.id.iv_effect);
                if (cachedView == null) {
                    cachedView = holder.itemView.findViewById(R.id.iv_effect);
                    path.put(R.id.iv_effect, cachedView);
                }
                final ImageView carouselIcon = (ImageView) cachedView;
                cachedView = (View) path.get(R.id.tv_effect_label);
                if (cachedView == null) {
                    cachedView = holder.itemView.findViewById(R.id.tv_effect_label);
                    path.put(R.id.tv_effect_label, cachedView);
                }
                final TextView carouselLabel = (TextView) cachedView;
                // Icons and labels come from activity.effects by position, so that list must hold
                // at least as many entries as items.
                final EffectItem effectItem = (EffectItem) activity.effects.get(position);
                carouselIcon.setImageResource(effectItem.iconRes);
                carouselLabel.setText(effectItem.labelRes);
                break;

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A single view type means every row of this adapter shares one holder pool.
     */
    @Override public int getItemViewType(int position) {
        return 0;
    }
}
