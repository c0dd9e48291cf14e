/*
 * Acts as both the view setup and the item-click handler for the icon store. `setupViews` attaches
 * a pager adapter and page listener, links the tab layout and reflectively copies the tab text
 * size into the multi-line size. It then hands the `ResService` gif list to a `ListLoadCallback`,
 * either at once or by queuing it until the list exists. `onItemClick` uses `tabType` to decide
 * which activity list a clicked position indexes, then opens that pack with the matching tab
 * title.
 */
package app.ui2;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.listui.ItemClickListener;
import app.base.ListLoadListener;

import com.google.android.material.tabs.TabLayout;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconMyWorksActivity;
import io.beldato.xiconchanger.activity.IconStoreActivity;
import io.beldato.xiconchanger.service.ResService;

import java.util.List;

import app.model.IconPackItem;

import app.wrapper.TypedHolder;

public final class IconStoreTabCallback implements ItemClickListener, ListLoadListener {

    /**
     * 1 reads `tabList` (all), 2 reads `packList` (my) with a My Works entry, and any other value
     * reads `favoriteList`.
     */
    public final int tabType;
    public final IconStoreActivity activity;

    public IconStoreTabCallback(IconStoreActivity activity, int type) {
        this.tabType = type;
        this.activity = activity;
    }

    @Override
    public void setupViews() {
        IconStoreActivity activity = this.activity;
        ViewPager viewPager = (ViewPager) activity.findCachedView(R.id.vp_content_list);
        // The adapter receives three empty slots.
        View[] viewsToCache = new View[3];
        StorePagerAdapter pagerAdapter = new StorePagerAdapter(activity, viewsToCache);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new IconStorePageListener(activity));
        TabLayout tabLayout = (TabLayout) activity.findCachedView(R.id.tl_pack_title);
        tabLayout.setupWithViewPager(viewPager);
        // Any reflection failure is ignored, leaving the tab layout's own multi-line size.
        try {
            // Copy the single-line tab text size into the multi-line size
            TypedHolder.forObject(tabLayout).newFieldAccess("tabTextMultiLineSize").set(TypedHolder.forObject(tabLayout).newFieldAccess("tabTextSize").get());
        }
        catch (Exception e) {}

        ResService resService = activity.resService;
        ListLoadCallback listLoadCallback = new ListLoadCallback(activity, 1);
        List list = resService.gifList;
        // A null list means the service has no data yet, so the callback waits in `pendingTasks`
        // instead of being called.
        if (list == null) {
            resService.pendingTasks.add(listLoadCallback);
        } else {
            listLoadCallback.onListUpdated(list);
        }
    }

    @Override
    public void onItemClick(int pos, View view) {
        IconStoreActivity activity = this.activity;
        View cachedChildView;
        switch (this.tabType) {
            case 1: {
                cachedChildView = activity.findCachedChildView(R.id.iv_icon_pack, view);
                IconPackItem pack = (IconPackItem)activity.tabList.get(pos);
                activity.openIconPack(cachedChildView, pack, R.string.icon_store_tab_all);
                break;
            }
            case 2:
                // In the "my" tab, position 0 opens `IconMyWorksActivity` with a shared-element
                // transition named "iconPack" unless `emptyState` is set; otherwise the position
                // indexes `packList` directly.
                if (!activity.emptyState && pos == 0) {
                    cachedChildView = activity.findCachedChildView(R.id.iv_icon_pack, view);
                    Intent intent = new Intent(activity, IconMyWorksActivity.class);
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, cachedChildView, "iconPack");
                    activity.startActivity(intent, options.toBundle());
                } else {
                    cachedChildView = activity.findCachedChildView(R.id.iv_icon_pack, view);
                    IconPackItem pack = (IconPackItem)activity.packList.get(pos);
                    activity.openIconPack(cachedChildView, pack, R.string.icon_store_tab_my);
                }
                break;
            // Any tab type other than 1 or 2 falls here and reads `favoriteList`.
            default: {
                cachedChildView = activity.findCachedChildView(R.id.iv_icon_pack, view);
                IconPackItem pack = (IconPackItem)activity.favoriteList.get(pos);
                activity.openIconPack(cachedChildView, pack, R.string.icon_store_tab_tp);
            }
        }

    }
}
