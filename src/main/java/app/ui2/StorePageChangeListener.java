/*
 * Watches the store pager and, when the third-party tab at index 1 is selected, removes its
 * red-dot marker and stores that it was seen; on a first visit it also schedules a delayed action.
 * Other tabs are ignored.
 */
package app.ui2;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.beldato.xiconchanger.activity.IconStoreActivity;

import app.callbacks2.ActionRunnable;

public final class StorePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final IconStoreActivity activity; // 引用外部 Activity 以访问外部字段与方法
    public final boolean showRedPoint;
    public final TabLayout tabLayout;

    public StorePageChangeListener(IconStoreActivity activity, boolean showRedPoint, TabLayout tabLayout) {
        this.activity = activity;
        this.showRedPoint = showRedPoint;
        this.tabLayout = tabLayout;
    }

    @Override
    public final void onPageSelected(int position) {
        // Only page 1, the third-party tab, triggers anything.
        if (position != 1) {
            return;
        }
        // showRedPoint is fixed at construction, so every later visit to the tab repeats this
        // clearing and preference write.
        if (showRedPoint) {
            activity.setTabIconPadding(tabLayout, 0);
            activity.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).edit().putBoolean("SHOW_THIRD_PARTY_RED_POINT", false).apply();
        }
        if (activity.firstTouchThirdParty) {
            // The action is posted 500 ms after the selection and receives this listener.
            activity.runDelayed(new ActionRunnable(19, this), 500L);
        }
    }
}
