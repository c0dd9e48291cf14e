/*
 * Binds the icon grid for one pack in the icon picker. Each row clears its image and background,
 * highlights the row at the shared selection position, and loads its icon path through an IconTask
 * on the activity's iconLoadExecutor.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;

import java.util.ArrayList;

import qp.BaseListAdapter;
import app.base.BaseListViewHolder;
import app.model.IconItem;
import app.model.IconPackItem;
import tasks.BackgroundTasks;

public final class PackIconAdapter extends BaseListAdapter {

    public PackIconAdapter(
            IconPickActivity activity,
            ArrayList tabs,
            ArrayList filteredItems, IconListHolder selection,
            IconPackItem pack) {

        // The tabs list goes to the base adapter, but rows read their icons from filteredItems by
        // position, so every bound position must be valid there.
        super(tabs, R.layout.item_icon_pick_pack_icon);
        this.activity = activity;
        this.items = filteredItems;
        this.selection = selection;
        this.pack = pack;
    }

    public final IconPickActivity activity;
    public final ArrayList items;
    public final IconListHolder selection;
    public final IconPackItem pack;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseListViewHolder h = (BaseListViewHolder) holder;
        ImageView iconIv = (ImageView) h.findView(R.id.iv_icon);
        View bgView = h.findView(R.id.v_bg);
        String path = ((IconItem) this.items.get(position)).path;
        // Rows are recycled, so the old image and highlight are cleared before the async load
        // fills the row.
        iconIv.setImageDrawable(null);
        bgView.setBackground(null);
        // The highlight follows the selection holder's position, so moving the selection needs
        // those rows rebound for the highlight to change.
        if (selection.position == position) {
            bgView.setBackgroundResource(R.drawable.ic_icon_pick_select);
        }

        // The load runs on iconLoadExecutor, not the default AsyncTask executor, and IconTask mode
        // 1 gets the path and the target ImageView.
        IconTask t = new IconTask(1, this, path, iconIv);
        IconPickActivity pickActivity = this.activity;
        BackgroundTasks.create(pickActivity, t).executeOnExecutor(pickActivity.iconLoadExecutor, new Void[0]);
    }
}
