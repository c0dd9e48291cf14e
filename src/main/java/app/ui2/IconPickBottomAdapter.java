/*
 * Binds the bottom tab bar of the icon picker, where each row stands for an icon pack tab. Each
 * bind first resets the row to the plain background colour and hides the badge, then draws the
 * selection highlight. While a tab switch is in progress, it also gives the neighbouring rows edge
 * backgrounds. It then shows the pack icon, or a star for a leading type 6 entry. Locked packs
 * that are not type 5 get a badge.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;

import java.util.ArrayList;

import qp.BaseListAdapter;
import app.base.BaseListViewHolder;
import app.iconpack.PurchaseCatalog;
import app.model.IconPackItem;
import io.beldato.xiconchanger.theme.ThemeManager;

public final class IconPickBottomAdapter extends BaseListAdapter {

    public IconPickBottomAdapter(IconPickActivity activity, ArrayList list, int i) {
        super(list, R.layout.item_icon_pick_lib_bom_bar);
        this.activity = activity;
        this.backgroundColor = i;
    }


    public final IconPickActivity activity;
    public final int backgroundColor;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BaseListViewHolder h = (BaseListViewHolder) holder;
        ImageView iconIv = (ImageView) h.findView(R.id.iv_icon);
        ImageView badgeIv = (ImageView) h.findView(R.id.iv_badge);

        h.itemView.setBackgroundColor(this.backgroundColor);

        // Rows are recycled, so the badge is hidden first and only shown again below for a locked
        // pack.
        badgeIv.setVisibility(View.GONE);

        View itemView = h.itemView;
        int selectIndex = 0;
        ThemeManager fs = ThemeManager.instance;
        int selectColor = fs.getColor(R.attr.themeDrawableIconPickLibBottomSelect);
        // The selection colour is applied whether or not a switch is in progress. The rows beside
        // it get resource backgrounds only during a switch.
        if (activity.selectedTabIndex == position) {
            itemView.setBackgroundColor(selectColor);
        }

        IconPickActivity activityV = this.activity;
        if (activityV.isTabSwitching) {

            selectIndex = activityV.selectedTabIndex;
            // When a switch is in progress and the selected index is 3, row 2 gets the left edge
            // background. The else branch bumps the local index to 4, so row 4 gets the right one,
            // while row 3 matches neither and keeps the selection colour.
            if (position == selectIndex - 1) {
                itemView
                        .setBackgroundResource(
                                fs.getResourceId(
                                        R.attr.themeDrawableIconPickLibBottomLeftBg
                                )
                        );

            } else {
                selectIndex++;
                if (position == selectIndex) {
                    itemView
                            .setBackgroundResource(
                                    fs.getResourceId(
                                            R.attr.themeDrawableIconPickLibBottomRightBg
                                    )
                            );

                }
            }
        }

        // Items are read from the activity's iconTypeTabs, not from the list given to the
        // constructor, so position must be a valid index there.
        IconPackItem iconPackItem = (IconPackItem) this.activity.iconTypeTabs.get(position);

        int kind = iconPackItem.type;
        // Only row 0 can show the star, and returning here skips the icon drawable and the lock
        // badge.
        if (position == 0 && kind == 6) {
            iconIv.setImageResource(R.drawable.ic_icon_pick_star);
            return;
        }

        iconIv.setImageDrawable(iconPackItem.icon);
        // Type 5 packs never get a badge. For other packs the unlock flag is the UserRecord
        // boolean "builtInIconPackFunction" followed by the pack id, and it defaults to locked.
        if (iconPackItem.type != 5) {
            SharedPreferences sp = this.activity.self.getSharedPreferences("UserRecord", Context.MODE_PRIVATE);
            String v4 = iconPackItem.id;
            boolean unlocked = sp.getBoolean("builtInIconPackFunction" + v4, false);
            if (!unlocked) {

                badgeIv.setVisibility(View.VISIBLE);
                String id = iconPackItem.id;
                // A locked pack whose id is in purchasedPackIds shows the VIP badge; any other
                // locked pack shows the reward video badge.
                if (PurchaseCatalog.purchasedPackIds.contains(id)) {
                    badgeIv.setImageResource(R.drawable.ic_vip);
                    return;
                }
                badgeIv.setImageResource(R.drawable.ic_reward_video);
            }
        }
    }
}
