/*
 * Receives loaded data for the IconStoreActivity and fills its lists and pages. onTabsLoaded feeds
 * the "my works" list. onConfigsLoaded splits packs into built-in and third-party lists, records
 * uninstalled ids, then fills the shared third-party page with either a hint text or a sorted
 * list, and may add a red-dot marker to the tab that StorePageChangeListener later clears. The
 * third-party page layout is shared with StorePagerAdapter, and whichever runs first creates it.
 */
package app.ui2;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconStoreActivity;
import io.beldato.xiconchanger.widget.XicScrollbarRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.callbacks.ConfigTabCallback;
import app.model.IconPackItem;
import io.beldato.xiconchanger.theme.ThemeManager;
import app.sort.AppComparator;

public final class StoreDataListener implements ConfigTabCallback {
    public final IconStoreActivity activity; // 引用外部 Activity 以访问外部字段与方法

    /**
     * 构造函数，注入外部 Activity 引用
     *
     * @param activity 外部 IconStoreActivity 实例
     */
    public StoreDataListener(IconStoreActivity activity) {
        this.activity = activity;
    }

    /**
     * Appends every entry to myWorks without checking for duplicates. An empty list leaves
     * tabsReady unchanged; it is never set back to false here. The adapter is null until the "my
     * works" page exists, and that page's adapter is built on this same list.
     */
    @Override
    public final void onTabsLoaded(ArrayList list) {
        if (!list.isEmpty()) {
            activity.tabsReady = true;
        }
        activity.packList.addAll(list);
        final RecyclerView.Adapter adapter = activity.iconAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onConfigsLoaded(List list) {
        final IconStoreActivity activity = this.activity;
        final ArrayList systemPacks = activity.tabList;
        final ArrayList thirdPartyPacks = activity.favoriteList;
        // Duplicates are detected with contains, so they depend on IconPackItem equality; a pack
        // already in its list is skipped entirely, including the pending-id step below.
        final Iterator<IconPackItem> iterator = ((List<IconPackItem>) list).iterator();
        while (iterator.hasNext()) {
            final IconPackItem item = iterator.next();
            if (item.isBuiltIn()) {
                // 已存在的条目跳过后续处理
                if (systemPacks.contains(item)) {
                    continue;
                }
                systemPacks.add(item);
            } else if (item.isThirdParty()) {
                if (thirdPartyPacks.contains(item)) {
                    continue;
                }
                thirdPartyPacks.add(item);
            }
            // Packs that are neither built-in nor third-party are kept out of both lists but still
            // reach this check, so their id is added to pendingIds when not installed, once per
            // occurrence.
            if (!item.isInstalled()) {
                activity.pendingIds.add(item.id);
            }
        }
        // The built-in page's adapter exists only after the pager has built page 0; until then the
        // list is filled silently and shown when that page binds to it.
        final RecyclerView.Adapter adapter = activity.primaryAdapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (!thirdPartyPacks.isEmpty()) {
            // Sorted in place on the activity's own list, so the adapter created below shows packs
            // in this order.
            Collections.sort(thirdPartyPacks, new AppComparator(2, activity.getPackageManager()));
        }
        // The layout is created here if the pager has not yet built page 1; the pager then reuses
        // this same instance.
        final RelativeLayout layout = activity.thirdPartyLayout;
        if (layout == null && layout == null) {
            activity.thirdPartyLayout = new RelativeLayout(activity);
        }
        // With no third-party packs a hint text fills the page instead of a list, and the red-dot
        // step is skipped.
        if (thirdPartyPacks.isEmpty()) {
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            layoutParams.addRule(10, -1);
            final AppCompatTextView appCompatTextView = new AppCompatTextView(activity, null);
            appCompatTextView.setGravity(17);
            // 48 dp converted to pixels, rounded to nearest: at density 2.0 this gives (int)(96 +
            // 0.5) = 96 px.
            final int n = (int)(48.0f * activity.getResources().getDisplayMetrics().density + 0.5f);
            appCompatTextView.setPadding(n, n, n, n);
            appCompatTextView.setTextColor(ThemeManager.instance.getColor(R.attr.themeColorText));
            appCompatTextView.setTextSize(17.0f);
            appCompatTextView.setTextColor(-5066062);
            appCompatTextView.setLayoutParams(layoutParams);
            appCompatTextView.setText(R.string.please_install_third_party);
            activity.thirdPartyLayout.addView(appCompatTextView);
            return;
        }
        // Full-size list pinned to the parent's top (rule 10 is ALIGN_PARENT_TOP, -1 is TRUE).
        final RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams2.addRule(10, -1);
        final XicScrollbarRecyclerView xicScrollbarRecyclerView = new XicScrollbarRecyclerView(activity, null);
        xicScrollbarRecyclerView.setLayoutParams(layoutParams2);
        activity.thirdPartyLayout.addView(xicScrollbarRecyclerView);
        xicScrollbarRecyclerView.scrollbarMode = 1;
        // Vertical, not reversed.
        xicScrollbarRecyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
        xicScrollbarRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is stored on the activity before being attached so other code reaches the
        // same instance.
        final IconStoreAdapter thirdPartyAdapter = new IconStoreAdapter(activity, thirdPartyPacks, 1);
        activity.secondaryAdapter = thirdPartyAdapter;
        thirdPartyAdapter.eventCallback = new IconStoreTabCallback(activity, 3);
        xicScrollbarRecyclerView.setAdapter(activity.secondaryAdapter);
        // Both preferences default to true, so a fresh install shows the red dot until the tab is
        // visited.
        activity.firstTouchThirdParty = activity.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("IS_FIRST_TOUCH_THIRD_PARTY", true);
        final boolean showRedPoint = activity.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("SHOW_THIRD_PARTY_RED_POINT", true);
        // The dot is added when either flag is still set; only when both are false does setup stop
        // here.
        if (!activity.firstTouchThirdParty && !showRedPoint) {
            return;
        }
        final TabLayout tabLayout = (TabLayout) activity.findCachedView(R.id.tl_pack_title);
        activity.setTabIconPadding(tabLayout, R.drawable.ic_red_point_fix);
        ((ViewPager) activity.findCachedView(R.id.vp_content_list)).addOnPageChangeListener(new StorePageChangeListener(activity, showRedPoint, tabLayout));
    }
}
