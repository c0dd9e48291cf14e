/*
 * Switches the icon-pick screen between the icon-pack page at position 0 and the GIF page at any
 * other position. Selecting a tab stores its position in pendingTabState, restyles its custom
 * view, moves vFixCorner to the bottom-end or bottom-start corner, and swaps which frame is
 * visible. The first time the GIF page is shown, it also selects the first child tab of tlGifTitle
 * and shows favorites. hasPendingRefresh is never cleared here, so that step runs only once.
 */
package app.ui2;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.theme.ThemeManager;

import java.util.Objects;

public final class IconPickTabListener implements TabLayout.OnTabSelectedListener {
    public final IconPickActivity activity;

    public IconPickTabListener(IconPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        IconPickActivity activity = this.activity;
        activity.pendingTabState = position;
        View tabView = tab.getCustomView();
        // A custom view that is not a TextView makes this cast throw ClassCastException. A tab
        // without a custom view is left unstyled.
        TextView textView = tabView != null ? (TextView)tabView : null;
        if (textView != null) {
            // Selected tabs use this fixed ARGB color at 16 sp, and onTabUnselected reverts to the
            // theme color at 14 sp.
            textView.setTextColor(-13720833);
            textView.setTextSize(16.0f);
        }
        
        if (tab.getPosition() == 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.activity.binding.vFixCorner.getLayoutParams();
            params.gravity = Gravity.BOTTOM | Gravity.END;
            this.activity.binding.vFixCorner.setLayoutParams(params);
            this.activity.binding.flIconPack.setVisibility(View.VISIBLE);
            this.activity.binding.flIconGif.setVisibility(View.INVISIBLE);
            // Only shouldHandleBack is cleared here. isDialogOpen is kept, so returning to the GIF
            // page can bring that list back.
            this.activity.hideCytaNix();
            this.activity.shouldHandleBack = false;
        } else {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.activity.binding.vFixCorner.getLayoutParams();
            params.gravity = Gravity.BOTTOM | Gravity.START;
            this.activity.binding.vFixCorner.setLayoutParams(params);
            // When ChildTabListener last selected its position 1, that list is shown again.
            if (activity.isDialogOpen) {
                IconPickActivity.showCytaNix(activity);
            }
            this.activity.binding.flIconPack.setVisibility(View.INVISIBLE);
            this.activity.binding.flIconGif.setVisibility(View.VISIBLE);
            IconPickActivity activity2 = this.activity;
            if (!activity2.hasPendingRefresh) {
                activity2.hasPendingRefresh = true;
                TabLayout.Tab firstTab = this.activity.binding.tlGifTitle.getTabAt(0);
                // A missing first child tab fails here with NullPointerException.
                Objects.requireNonNull(firstTab);
                firstTab.select();
                IconPickActivity.getTabTextView(this.activity.binding.tlGifTitle.getTabAt(0)).setTextColor(-1);
                IconPickActivity.showMyFavorites(this.activity);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        View v = tab.getCustomView();
        TextView tv = v != null ? (TextView)v : null;
        if (tv != null) {
            tv.setTextColor(ThemeManager.instance.getColor(R.attr.themeColorTextIconPickTypeTabUnSelect));
            tv.setTextSize(14.0f);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
