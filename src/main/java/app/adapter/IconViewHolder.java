/*
 * Extends the RecyclerView holder with a public cache slot that starts null and is not filled by
 * the constructor.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import util.ViewCache;

/**
 * Holder of a picker row; cache keeps the row's child views by id.
 */
public class IconViewHolder extends RecyclerView.ViewHolder {
    public ViewCache cache;

    public IconViewHolder(View itemView) {
        super(itemView);
    }
}
