package app.ui2;

import android.content.res.Resources;
import android.view.GestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconStoreActivity;
import io.beldato.xiconchanger.widget.XicScrollbarRecyclerView;

import java.util.ArrayList;

import app.util.ItemHolderRef;

/**
 * Pager for the three store tabs: all packs, third-party packs and my works. Pages are built on
 * first use and cached in views.
 */
public final class StorePagerAdapter extends PagerAdapter {
    public final IconStoreActivity activity; // 引用外部 Activity 以访问外部字段与方法
    public final View[] views;

    public StorePagerAdapter(IconStoreActivity activity, View[] views) {
        this.activity = activity;
        this.views = views;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Clearing the slot makes pages 0 and 2 rebuild and replace the activity's adapter next
        // time. Page 1 reuses activity.thirdPartyLayout.
        container.removeView(views[position]);
        views[position] = null;
    }

    @Override
    public final int getCount() {
        // Pages and titles exist only for positions 0 to 2; other positions throw AssertionError,
        // so views must have length 3 at most.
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
        throw new AssertionError("not Support.");
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // A page is built only when its slot is empty; otherwise the cached view is re-added.
        if (views[position] == null) {
            IconStoreActivity activity = this.activity;
            if (position == 0) {
                int i = IconStoreActivity.DEFAULT_VALUE;
                RelativeLayout relativeLayout = new RelativeLayout(activity);
                RelativeLayout.LayoutParams xicLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
                xicLayoutParams.addRule(10, -1);
                XicScrollbarRecyclerView xicScrollbarRecyclerView = new XicScrollbarRecyclerView(activity, null);
                xicScrollbarRecyclerView.setLayoutParams(xicLayoutParams);
                relativeLayout.addView(xicScrollbarRecyclerView);
                xicScrollbarRecyclerView.scrollbarMode = 1;
                xicScrollbarRecyclerView.setLayoutManager(new LinearLayoutManager(1, false));
                xicScrollbarRecyclerView.setItemAnimator(new DefaultItemAnimator());
                IconStoreAdapter iconStoreAdapter = new IconStoreAdapter(activity, activity.allPacks, 0);
                // Kept on the activity so onConfigsLoaded can notify it. It shares the allPacks
                // list object.
                activity.allPacksAdapter = iconStoreAdapter;
                iconStoreAdapter.eventCallback = new ActivityCallback(activity, 1);
                xicScrollbarRecyclerView.setAdapter(activity.allPacksAdapter);
                views[position] = relativeLayout;
            } else if (position == 1) {
                int i2 = IconStoreActivity.DEFAULT_VALUE;
                // Whichever runs first, this or onConfigsLoaded, creates the layout; the other
                // reuses it.
                if (activity.thirdPartyLayout == null) {
                    activity.thirdPartyLayout = new RelativeLayout(activity);
                }
                views[position] = activity.thirdPartyLayout;
            } else if (position == 2) {
                int i3 = IconStoreActivity.DEFAULT_VALUE;
                ViewGroup relativeLayout = new RelativeLayout(activity);
                new RelativeLayout.LayoutParams(-1, -2).addRule(12, -1);
                RelativeLayout.LayoutParams xicLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
                xicLayoutParams.addRule(10, -1);
                XicScrollbarRecyclerView xicScrollbarRecyclerView = new XicScrollbarRecyclerView(activity, null);
                xicScrollbarRecyclerView.setLayoutParams(xicLayoutParams);
                relativeLayout.addView(xicScrollbarRecyclerView);
                xicScrollbarRecyclerView.scrollbarMode = 1;
                xicScrollbarRecyclerView.setLayoutManager(new LinearLayoutManager(1, false));
                xicScrollbarRecyclerView.setItemAnimator(new DefaultItemAnimator());
                // touchHelper goes to the adapter and is bound to this list below.
                androidx.recyclerview.widget.d0_2 touchHelper = new androidx.recyclerview.widget.d0_2(new IconStoreHolder(activity));
                IconAdapter myWorksAdapter = new IconAdapter(activity, activity.myWorks, touchHelper);
                activity.myWorksAdapter = myWorksAdapter;
                myWorksAdapter.eventCallback = new ActivityCallback(activity, 2);
                myWorksAdapter.holderRef = new ItemHolderRef(activity);
                // 将拖拽助手绑定到当前列表
                RecyclerView recyclerView = touchHelper.r;
                // Binding to a new list first removes the helper from any previous list and
                // releases what it held there. Otherwise it would stay registered on both lists.
                if (recyclerView != xicScrollbarRecyclerView) {
                    androidx.recyclerview.widget.x_2 touchListener = touchHelper.z;
                    if (recyclerView != null) {
                        recyclerView.removeItemDecoration(touchHelper);
                        touchHelper.r.removeOnItemTouchListener(touchListener);
                        touchHelper.r.removeOnChildAttachStateChangeListener(touchHelper);
                        ArrayList<androidx.recyclerview.widget.y_2> arrayList = touchHelper.p;
                        for (int size = arrayList.size() - 1; size >= 0; size--) {
                            androidx.recyclerview.widget.y_2 recoverAnimation = arrayList.get(0);
                            recoverAnimation.g.cancel();
                            touchHelper.m.getClass();
                            androidx.recyclerview.widget.a0_2.a(recoverAnimation.e);
                        }
                        arrayList.clear();
                        touchHelper.w = null;
                        VelocityTracker velocityTracker = touchHelper.t;
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            touchHelper.t = null;
                        }
                        androidx.recyclerview.widget.b0_2 gestureListener = touchHelper.y;
                        if (gestureListener != null) {
                            gestureListener.b = false;
                            touchHelper.y = null;
                        }
                        if (touchHelper.x != null) {
                            touchHelper.x = null;
                        }
                    }
                    // Values are read again from the new list's resources and context.
                    touchHelper.r = xicScrollbarRecyclerView;
                    Resources resources = xicScrollbarRecyclerView.getResources();
                    touchHelper.f = resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_velocity);
                    touchHelper.g = resources.getDimension(androidx.recyclerview.R.dimen.item_touch_helper_swipe_escape_max_velocity);
                    touchHelper.q = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
                    touchHelper.r.addItemDecoration(touchHelper);
                    touchHelper.r.addOnItemTouchListener(touchListener);
                    touchHelper.r.addOnChildAttachStateChangeListener(touchHelper);
                    touchHelper.y = new androidx.recyclerview.widget.b0_2(touchHelper);
                    touchHelper.x = new GestureDetector(touchHelper.r.getContext(), touchHelper.y);
                }
                // The adapter is set after the helper is bound.
                xicScrollbarRecyclerView.setAdapter(activity.myWorksAdapter);
                views[position] = relativeLayout;
            } else {
                throw new AssertionError("not Support.");
            }
        }
        // A cached view must have no parent when re-added; destroyItem removes it first.
        container.addView(views[position]);
        return views[position];
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity comparison is enough.
        return view == object;
    }
}
