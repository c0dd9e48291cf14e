/*
 * Shows or hides the store's colored action button as the ViewPager changes page. Until the
 * activity's tabsReady is set, page changes are ignored. Page 2 shows a done or an edit label,
 * each with its own StoreActionRunnable, chosen by editMode; any other page fades the button out.
 */
package app.ui2;

import androidx.viewpager.widget.ViewPager;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconStoreActivity;
import ui.StoreActionRunnable;

public final class IconStorePageListener extends ViewPager.SimpleOnPageChangeListener {
    public final IconStoreActivity activity;

    public IconStorePageListener(IconStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        IconStoreActivity iconStoreActivity = activity;
        // Page changes before tabsReady leave the button in whatever state it was.
        if (!iconStoreActivity.tabsReady) {
            return;
        }

        if (position == 2) {
            if (activity.editMode) {
                activity.showColoredActionButton(R.string.icon_store_my_works_done, 1, new StoreActionRunnable(iconStoreActivity, 4));
            } else {
                activity.showColoredActionButton(R.string.icon_store_my_works_edit, 1, new StoreActionRunnable(iconStoreActivity, 3));
            }
        } else {
            activity.fadeOutActionButton();
        }
    }
}
