/*
 * Recolors and routes the child tabs of the icon-pick screen. The selected tab's text turns white
 * and an unselected one takes a theme color. Position 0 shows the favorites list and clears the
 * activity's isDialogOpen and shouldHandleBack flags. Position 1 shows the other list and sets
 * both flags. Any other position is only recolored.
 */
package app.ui2;

import com.google.android.material.tabs.TabLayout;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.theme.ThemeManager;

public final class ChildTabListener implements TabLayout.OnTabSelectedListener {
    public final IconPickActivity activity;

    public ChildTabListener(IconPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        IconPickActivity.getTabTextView(tab).setTextColor(-1);
        
        int position = tab.getPosition();
        IconPickActivity activity = this.activity;
        if (position != 0) {
            if (position == 1) {
                IconPickActivity.showCytaNix(activity);
                // IconPickTabListener reads isDialogOpen when its GIF page is selected again, so
                // this list comes back on that return.
                activity.isDialogOpen = true;
                activity.shouldHandleBack = true;
            }
        } else {
            IconPickActivity.showMyFavorites(activity);
            activity.isDialogOpen = false;
            activity.shouldHandleBack = false;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        int color = ThemeManager.instance.getColor(R.attr.themeColorTextIconPickChildTabUnSelect);
        IconPickActivity.getTabTextView(tab).setTextColor(color);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
