/*
 * RecyclerView adapter that binds three kinds of list screens, chosen by the tag set at
 * construction. Tag 0 loads each icon of a pack from bytes, through a background task on the given
 * executor. Tags 1 and 2 fill the icon pick screen and frame the cell that matches the activity's
 * selected index. Any other tag, as set by the store constructor, draws the icon store's pack
 * list, with a leading works row and edit-mode drag and remove controls. The extra field holds the
 * executor, the list or the drag helper, matching the constructor used.
 */
package app.ui2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.IconDeleteListener;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPackDetailActivity;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.activity.IconStoreActivity;
import io.beldato.xiconchanger.base.XicBaseActivity;
import qp.BaseListAdapter;
import app.base.BaseListViewHolder;
import app.model.AppItem;
import app.model.IconItem;
import app.model.IconPackItem;
import tasks.BackgroundTasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public final class IconAdapter extends BaseListAdapter {
    public final int tag;
    public final XicBaseActivity activity;
    public final Object extra;

    /**
     * Tag 0: rows are read from the activity's icons list, and the executor runs the per-icon byte
     * loads.
     */
    public IconAdapter(IconPackDetailActivity activity, ArrayList items, ThreadPoolExecutor executor) {
        super(items, R.layout.item_icon_store_icon_pack_icon);
        this.tag = 0;
        this.activity = activity;
        this.extra = executor;
    }

    /**
     * The caller supplies tag; for tag 1 the list holds IconItems and for tag 2 AppItems, and bind
     * reads that list by position.
     */
    public IconAdapter(IconPickActivity activity, ArrayList items, ArrayList list, int tag) {
        super(items, R.layout.item_icon_pick_pack_icon);
        this.tag = tag;
        this.activity = activity;
        this.extra = list;
    }

    /**
     * Fixes tag 3, which falls to the default branch in bind; helper starts drags from each row's
     * handle.
     */
    public IconAdapter(IconStoreActivity activity, ArrayList items, ItemTouchHelper helper) {
        super(items, R.layout.item_icon_store_my_list);
        this.tag = 3;
        this.activity = activity;
        this.extra = helper;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder view_holder, final int position) {

        final IconPackDetailActivity activity;

        switch (this.tag) {
            case 0:
                BaseListViewHolder holder = (BaseListViewHolder) view_holder;
                ImageView imageView = (ImageView) holder.findView(R.id.iv_icon);

                // Clearing first keeps a recycled view from showing the previous icon while the
                // new one loads.
                imageView.setImageDrawable(null);


                activity = (IconPackDetailActivity) this.activity;
                IconItem iconItem = (IconItem) activity.icons.get(position);
                // The task reads the icon bytes and then sets them on this view. It gets the
                // adapter so it can reach the activity's source choice and pack path.
                BackgroundTasks.create(activity, new IconTask(0, this, iconItem.path, imageView))
                .executeOnExecutor((ThreadPoolExecutor) this.extra, new Void[0]);
                break;


            case 1:
                BaseListViewHolder base_view_holder = (BaseListViewHolder) view_holder;

                final ImageView imageview = (ImageView) base_view_holder.findView(R.id.iv_icon);
                final View view = base_view_holder.findView(R.id.v_bg);

                // The background is reset on every bind because recycled views keep old state.
                // Only the cell at currentPackIndex gets the selection frame.
                view.setBackground(null);

                final IconPickActivity activity1 = (IconPickActivity) this.activity;

                if (activity1.currentPackIndex == position) {
                    view.setBackgroundResource(R.drawable.ic_icon_pick_select);
                }

                List<IconItem> items = (List<IconItem>) this.extra;

                // Loading through the application context does not tie the Glide request to the
                // activity's lifecycle; the crossfade smooths the image swap.
                com.bumptech.glide.Glide.with(activity1.getApplicationContext()).as(Drawable.class).load(items.get(position).path)
                .transition(DrawableTransitionOptions.withCrossFade()).into(imageview);
                break;


            case 2:
                BaseListViewHolder viewholder = (BaseListViewHolder) view_holder;

                View background = viewholder.findView(R.id.v_bg);

                background.setBackground(null);

                IconPickActivity activity_2 = (IconPickActivity) this.activity;

                if (activity_2.selectedIconPosition == position) {
                    background.setBackgroundResource(R.drawable.ic_icon_pick_select);
                }

                // Here extra is the AppItem list, and its icon drawable is set directly, with no
                // background load.
                AppItem appItem = (AppItem) ((ArrayList) this.extra).get(position);


                ImageView imageView_1 = (ImageView) viewholder.findView(R.id.iv_icon);


                imageView_1.setImageDrawable(appItem.icon);


                // The click handler gets the adapter, the icon and the holder so it can act on
                // this row.
                imageView_1.setOnClickListener(new IconDeleteListener(2, this, appItem.icon, viewholder));
                break;


            default:
                BaseListViewHolder packHolder = (BaseListViewHolder) view_holder;
                final IconStoreActivity store;
                ImageView packIcon = (ImageView) packHolder.findView(R.id.iv_icon_pack);

                TextView nameText = (TextView) packHolder.findView(R.id.tv_icon_pack_name);

                TextView centerName = (TextView) packHolder.findView(R.id.tv_icon_pack_name_center);

                TextView descText = (TextView) packHolder.findView(R.id.tv_icon_pack_desc);


                ImageView stateMark = (ImageView) packHolder.findView(R.id.iv_icon_pack_state);

                ImageView dragMark = (ImageView) packHolder.findView(R.id.iv_drag_mark);

                View underscoreView = packHolder.findView(R.id.underscore_view);


                store = (IconStoreActivity) this.activity;

                final ArrayList<IconPackItem> packs = store.packList;

                // The divider is hidden only on the last row; for example, with 4 packs it is
                // hidden at position 3.
                if (packs.size() - 1 == position) {
                    underscoreView.setVisibility(View.GONE);
                } else {
                    underscoreView.setVisibility(View.VISIBLE);
                }

                final IconPackItem item = (IconPackItem) packs.get(position);


                // Cleared before branching because only the works row sets a description;
                // otherwise a recycled row would keep its old text.
                descText.setText("");

                // When the store is not in its empty state, row 0 is the fixed works entry, with
                // no drag handle or remove action. The pack item fetched for it is not shown.
                if (!store.emptyState && position == 0) {

                    nameText.setText(R.string.icon_store_my_works_title);
                    descText.setText(R.string.icon_store_my_works_desc);
                    dragMark.setVisibility(View.GONE);
                    centerName.setVisibility(View.GONE);
                    packIcon.setImageResource(R.drawable.ic_icon_pick_star);
                    stateMark.setImageResource(R.drawable.ic_icon_store_my_right_mark);
                    stateMark.setOnClickListener(null);

                } else {

                    // In edit mode each pack row gets a drag handle and a remove mark whose click
                    // handler carries this item.
                    if (store.editMode) {
                        dragMark.setVisibility(View.VISIBLE);
                        stateMark.setImageResource(R.drawable.ic_icon_store_my_remove_mark);
                        stateMark.setOnClickListener(new com.mbridge.msdk.config.dynamic.baseview.cusview.a_2(7, this, item));

                        // extra holds an ItemTouchHelper only when built by the IconStoreActivity constructor.
                        ItemTouchHelper touchHelper = (ItemTouchHelper) this.extra;
                        // Touching the handle passes the holder to the touch helper so the row can
                        // be dragged.
                        dragMark.setOnTouchListener(new DragTouchListener(touchHelper, packHolder));
                    } else {

                        dragMark.setVisibility(View.GONE);

                        stateMark.setImageResource(R.drawable.ic_icon_store_my_right_mark);

                        // The listener is removed so that a row recycled from edit mode does not
                        // keep its remove action.
                        stateMark.setOnClickListener(null);
                    }

                    packIcon.setImageDrawable(item.icon);
                    // The top name is blanked and the name is shown in the centred text view
                    // instead.
                    nameText.setText("");
                    centerName.setVisibility(View.VISIBLE);
                    centerName.setText(item.name);
                }
                break;
        }
    }
}
