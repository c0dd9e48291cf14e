/*
 * Supplies the IconStoreActivity's view pager with its pages: built-in packs, third-party packs
 * and "my works". Pages are created lazily and cached in the views array; destroying a page clears
 * its slot, so the next visit rebuilds it, including a fresh adapter stored back on the activity.
 * Page 1 is the activity's shared third-party layout, which StoreDataListener may have created and
 * filled already.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconStoreActivity;
import io.beldato.xiconchanger.widget.XicScrollbarRecyclerView;

import java.util.ArrayList;

import app.util.ItemHolderRef;

public final class StorePagerAdapter extends PagerAdapter {
    public final IconStoreActivity activity; // 引用外部 Activity 以访问外部字段与方法
    /**
     * Cache of page views indexed by position; its length fixes the page count, and a null slot
     * means the page must be built.
     */
    public final View[] views;

    public StorePagerAdapter(IconStoreActivity activity, View[] views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views[position]);
        // Clearing the slot makes instantiateItem rebuild this page the next time it is needed.
        views[position] = null;
    }

    @Override
    public final int getCount() {
        return views.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        if (position == 0) {
            return activity.getString(R.string.icon_store_tab_all);
        }
        if (position == 1) {
            return activity.getString(R.string.icon_store_tab_tp);
        }
        if (position == 2) {
            return activity.getString(R.string.icon_store_tab_my);
        }
        // Positions above 2 are not supported, so the views array must not be longer than three.
        throw new AssertionError("not Support.");
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // A cached page is added back as is; only a null slot leads to building a new one.
        if (views[position] == null) {
            IconStoreActivity activity = this.activity;
            if (position == 0) {
                RelativeLayout relativeLayout = new RelativeLayout(activity);
                RelativeLayout.LayoutParams xicLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
                xicLayoutParams.addRule(10, -1);
                XicScrollbarRecyclerView xicScrollbarRecyclerView = new XicScrollbarRecyclerView(activity, null);
                xicScrollbarRecyclerView.setLayoutParams(xicLayoutParams);
                relativeLayout.addView(xicScrollbarRecyclerView);
                xicScrollbarRecyclerView.scrollbarMode = 1;
                xicScrollbarRecyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                xicScrollbarRecyclerView.setItemAnimator(new DefaultItemAnimator());
                // The adapter is built on the activity's tabList, so packs added by
                // StoreDataListener appear after its notify call.
                IconStoreAdapter iconStoreAdapter = new IconStoreAdapter(activity, activity.tabList, 0);
                activity.primaryAdapter = iconStoreAdapter;
                iconStoreAdapter.eventCallback = new IconStoreTabCallback(activity, 1);
                xicScrollbarRecyclerView.setAdapter(activity.primaryAdapter);
                views[position] = relativeLayout;
            } else if (position == 1) {
                // Reusing the activity's layout keeps any content StoreDataListener added, even
                // after this page was destroyed and rebuilt.
                if (activity.thirdPartyLayout == null) {
                    activity.thirdPartyLayout = new RelativeLayout(activity);
                }
                views[position] = activity.thirdPartyLayout;
            } else if (position == 2) {
                ViewGroup relativeLayout = new RelativeLayout(activity);
                new RelativeLayout.LayoutParams(-1, -2).addRule(12, -1);
                RelativeLayout.LayoutParams xicLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
                xicLayoutParams.addRule(10, -1);
                XicScrollbarRecyclerView xicScrollbarRecyclerView = new XicScrollbarRecyclerView(activity, null);
                xicScrollbarRecyclerView.setLayoutParams(xicLayoutParams);
                relativeLayout.addView(xicScrollbarRecyclerView);
                xicScrollbarRecyclerView.scrollbarMode = 1;
                xicScrollbarRecyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                xicScrollbarRecyclerView.setItemAnimator(new DefaultItemAnimator());
                // Drag and swipe handling for "my works" rows comes from IconStoreHolder, wired
                // through this helper.
                ItemTouchHelper touchHelper = new ItemTouchHelper(new IconStoreHolder(activity));
                // Built on the activity's packList, the list that onTabsLoaded appends to.
                IconAdapter myWorksAdapter = new IconAdapter(activity, activity.packList, touchHelper);
                activity.iconAdapter = myWorksAdapter;
                myWorksAdapter.eventCallback = new IconStoreTabCallback(activity, 2);
                myWorksAdapter.holderRef = new ItemHolderRef(activity);
                // 将拖拽助手绑定到当前列表
                touchHelper.attachToRecyclerView(xicScrollbarRecyclerView);
                xicScrollbarRecyclerView.setAdapter(activity.iconAdapter);
                views[position] = relativeLayout;
            } else {
                throw new AssertionError("not Support.");
            }
        }
        // The same view object is returned, which is why isViewFromObject can compare by identity.
        container.addView(views[position]);
        return views[position];
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
