/*
 * Binds icon pack rows for the icon store's two lists on the item_icon_store_all_list layout. Mode
 * 0 takes rows from the activity's tabList and any other mode from its favoriteList. Each bind
 * sets the icon and the name, picks a state badge by the item's type, and hides the divider under
 * the last row. For the item whose id equals the activity's pendingPack, the badge is swapped for
 * a progress bar and a DispatchTask is scheduled 2000 ms later. Rows of type 4 (mode 0) or 5
 * (other modes) get no click handler; other rows get an ItemClickListener on an enlarged badge.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.IconPackItem;
import support.TouchAreaExpander;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconStoreActivity;
import app.util.AnalyticsTracker;
import qp.BaseListAdapter;
import app.base.BaseListViewHolder;
import app.util.IconPackUtils;

import java.util.ArrayList;

public final class IconStoreAdapter extends BaseListAdapter {
    /**
     * Chooses both the list that rows are read from (0 for tabList, anything else for
     * favoriteList) and the ItemClickListener mode (0 or 1) given to tappable rows.
     */
    public final int mode;
    /**
     * Owner of tabList, favoriteList, pendingPack and runDelayed; each bind reads these from the
     * activity instead of keeping its own copies.
     */
    public final IconStoreActivity activity;

    /**
     * arrayList and the layout go to BaseListAdapter, but onBindViewHolder indexes the activity's
     * lists by position, so those lists must hold an item at every position that is bound.
     */
    public IconStoreAdapter(IconStoreActivity iconStoreActivity, ArrayList arrayList, int i) {
        super(arrayList, R.layout.item_icon_store_all_list);
        mode = i;
        this.activity = iconStoreActivity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder w1_2, final int position) {
        final ImageView imageView;
        switch (mode) {
            case 0:
                final BaseListViewHolder baseListViewHolder = (BaseListViewHolder) w1_2;
                ImageView iconImageView = (ImageView) baseListViewHolder.findView(R.id.iv_icon_pack);
                TextView packNameTextView = (TextView) baseListViewHolder.findView(R.id.tv_icon_pack_name);
                imageView = (ImageView) baseListViewHolder.findView(R.id.iv_icon_pack_state);
                // Visibility is reset on each bind because a recycled holder may come from a row
                // where the badge was hidden in favour of the progress bar.
                imageView.setVisibility(View.VISIBLE);
                ImageView ivIconPackRewardVideo = (ImageView) baseListViewHolder.findView(R.id.iv_icon_pack_reward_video);
                final View pbImportIconPack = (ProgressBar) baseListViewHolder.findView(R.id.pb_import_icon_pack);
                pbImportIconPack.setVisibility(View.GONE);
                View underscoreView = baseListViewHolder.findView(R.id.underscore_view);
                IconStoreActivity iconStoreActivity = IconStoreAdapter.this.activity;
                ArrayList arrayList = iconStoreActivity.tabList;
                // Only the last row loses its divider: with three items, position 2 hides it and
                // positions 0 and 1 show it.
                if (arrayList.size() - 1 == position) {
                    underscoreView.setVisibility(View.GONE);
                } else {
                    underscoreView.setVisibility(View.VISIBLE);
                }
                final IconPackItem item = (IconPackItem) arrayList.get(position);
                iconImageView.setImageDrawable(item.icon);
                packNameTextView.setText(item.name);
                int state = item.type;
                // Type 2 gets the local badge and type 4 the imported badge; other types set no
                // badge image or reward video visibility in this branch.
                if (state == 2) {
                    imageView.setImageResource(R.drawable.ic_icon_pack_type_local);
                    ivIconPackRewardVideo.setVisibility(View.GONE);
                } else if (state == 4) {
                    imageView.setImageResource(R.drawable.ic_icon_pack_type_impted);
                    ivIconPackRewardVideo.setVisibility(View.GONE);
                    IconPackItem iconPackItem = iconStoreActivity.pendingPack;
                    // Matching is by id, so a different IconPackItem object with the same id still
                    // counts as pending; a null pendingPack matches no row.
                    boolean z = iconPackItem != null && iconPackItem.id.equals(item.id);
                    if (z) {
                        imageView.setVisibility(View.GONE);
                        pbImportIconPack.setVisibility(View.VISIBLE);
                        // The task holds this holder's progress bar and badge views, not the item,
                        // across the 2000 ms delay.
                        iconStoreActivity.runDelayed(new DispatchTask(1, this, pbImportIconPack, imageView), 2000);
                    }
                }
                // Clearing the listener drops one left over from a recycled bind, so tapping a
                // type 4 badge does nothing.
                if (state == 4) {
                    imageView.setOnClickListener(null);
                    return;
                }
                final View view = (View) imageView.getParent();
                // TouchAreaExpander is posted to the parent's queue, so it runs after this bind
                // returns rather than during it.
                view.post(new TouchAreaExpander(imageView, view, 1));
                // Only the position is captured; on tap, ItemClickListener mode 0 reads the item
                // again from tabList at that position.
                imageView.setOnClickListener(new ItemClickListener(this, position, 0));
                return;
        }
        // Every mode other than 0 reaches this point and binds from favoriteList.
        final BaseListViewHolder baseListViewHolder2 = (BaseListViewHolder) w1_2;
        ImageView iconImageView2 = (ImageView) baseListViewHolder2.findView(R.id.iv_icon_pack);
        TextView packNameTextView2 = (TextView) baseListViewHolder2.findView(R.id.tv_icon_pack_name);
        imageView = (ImageView) baseListViewHolder2.findView(R.id.iv_icon_pack_state);
        imageView.setVisibility(View.VISIBLE);
        ImageView ivIconPackRewardVideo2 = (ImageView) baseListViewHolder2.findView(R.id.iv_icon_pack_reward_video);
        final View pbImportIconPack2 = (ProgressBar) baseListViewHolder2.findView(R.id.pb_import_icon_pack);
        pbImportIconPack2.setVisibility(View.GONE);
        View underscoreView2 = baseListViewHolder2.findView(R.id.underscore_view);
        IconStoreActivity iconStoreActivity2 = IconStoreAdapter.this.activity;
        ArrayList arrayList2 = iconStoreActivity2.favoriteList;
        if (arrayList2.size() - 1 == position) {
            underscoreView2.setVisibility(View.GONE);
        } else {
            underscoreView2.setVisibility(View.VISIBLE);
        }
        final IconPackItem item2 = (IconPackItem) arrayList2.get(position);
        Drawable drawable = item2.icon;
        // Unlike mode 0, the icon is set as a bitmap made by AnalyticsTracker.toBitmap; a null
        // icon clears the image.
        iconImageView2.setImageBitmap(drawable == null ? null : AnalyticsTracker.toBitmap(drawable));
        packNameTextView2.setText(item2.name);
        int state2 = item2.type;
        Context applicationContext = iconStoreActivity2.getApplicationContext();
        String str = item2.id;
        // Type 1 gets the remote badge, 3 the local badge and 5 the imported badge; for type 3 the
        // reward video icon shows only while IconPackUtils.isInstalled returns false for the
        // item's id.
        if (state2 == 1) {
            imageView.setImageResource(R.drawable.ic_icon_pack_type_remote);
            ivIconPackRewardVideo2.setVisibility(View.GONE);
        } else if (state2 == 3) {
            imageView.setImageResource(R.drawable.ic_icon_pack_type_local);
            if (IconPackUtils.isInstalled(applicationContext, str)) {
                ivIconPackRewardVideo2.setVisibility(View.GONE);
            } else {
                ivIconPackRewardVideo2.setVisibility(View.VISIBLE);
            }
        } else if (state2 == 5) {
            imageView.setImageResource(R.drawable.ic_icon_pack_type_impted);
            ivIconPackRewardVideo2.setVisibility(View.GONE);
            IconPackItem iconPackItem2 = iconStoreActivity2.pendingPack;
            boolean z2 = iconPackItem2 != null && iconPackItem2.id.equals(item2.id);
            if (z2) {
                imageView.setVisibility(View.GONE);
                pbImportIconPack2.setVisibility(View.VISIBLE);
                iconStoreActivity2.runDelayed(new DispatchTask(2, this, pbImportIconPack2, imageView), 2000);
            }
        }
        // Type 5 rows get no listener; any other type gets ItemClickListener mode 1, which reads
        // favoriteList on tap.
        if (state2 == 5) {
            imageView.setOnClickListener(null);
        } else {
            final View view2 = (View) imageView.getParent();
            view2.post(new TouchAreaExpander(imageView, view2, 1));
            imageView.setOnClickListener(new ItemClickListener(this, position, 1));
        }
   }
}
