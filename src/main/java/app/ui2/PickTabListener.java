/*
 * Switches the content of the icon pick screen's fl_pack_placeholder frame as tabs change.
 * Position 0 hands off to initIconLibrary. Positions 1 and 2 each inflate their page once, keep it
 * in packPlaceholderView or gifPlaceholderView, and on every selection clear the frame and add
 * that cached view back. The page for position 2 also builds a four-column app grid whose
 * IconAdapter is fed by an IconLoadTask from ResService's app list. Selected tabs get white text;
 * unselected tabs get a theme color from ThemeManager.
 */
package app.ui2;

import android.view.View;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.tabs.TabLayout;

import app.loader.IconLoadTask;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.activity.IconPickActivity;
import io.beldato.xiconchanger.service.ResService;
import io.beldato.xiconchanger.widget.XicScrollbarRecyclerView;
import io.beldato.xiconchanger.theme.ThemeManager;
import app.util.DensityUtils;

import java.util.ArrayList;

public final class PickTabListener implements TabLayout.OnTabSelectedListener {
    public final IconPickActivity activity;

    public PickTabListener(IconPickActivity iconPickActivity) {
        this.activity = iconPickActivity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
        final int color = -1;
        IconPickActivity.getTabTextView(tab).setTextColor(color);

        // Only tab.getPosition() values 0, 1 and 2 are handled. Other values change nothing beyond the text
        // color.
        int i = tab.getPosition();
        final IconPickActivity iconPickActivity = activity;
        if (i == 0) {
            iconPickActivity.initIconLibrary();
        } else if (i == 1) {
            if (iconPickActivity.packPlaceholderView == null) {
                // Inflating against a throwaway FrameLayout with attachToRoot false gives the root
                // its layout params without attaching it anywhere.
                iconPickActivity.packPlaceholderView = LayoutInflater.from(iconPickActivity).inflate(R.layout.layout_icon_pick_type_pho, new FrameLayout(iconPickActivity), false);
                Context applicationContext = iconPickActivity.getApplicationContext();
                boolean z = true;
                // The unlock marker shows only when newUser is true and galleryFunction is false;
                // both default to false, so missing keys leave it hidden.
                boolean isNewUser = applicationContext.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("newUser", false);
                boolean z2 = applicationContext.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("galleryFunction", false);
                if (!isNewUser || z2) {
                    z = false;
                }
                if (z) {
                    ((ImageView) iconPickActivity.findCachedChildView(R.id.iv_unlock_gallery, iconPickActivity.packPlaceholderView)).setVisibility(View.VISIBLE);
                }
                // IconPickClickListener modes 2 and 3 go to the camera and gallery entries; they
                // are set only on first inflation because the view is then reused.
                iconPickActivity.findCachedChildView(R.id.ll_pho_camera, iconPickActivity.packPlaceholderView).setOnClickListener(new IconPickClickListener(iconPickActivity, 2));
                iconPickActivity.findCachedChildView(R.id.ll_pho_gallery, iconPickActivity.packPlaceholderView).setOnClickListener(new IconPickClickListener(iconPickActivity, 3));
            }
            FrameLayout frameLayout = (FrameLayout) iconPickActivity.findCachedView(R.id.fl_pack_placeholder);
            // This runs on every selection, not just the first, so the cached page is put back
            // into the frame each time its tab is chosen.
            IconPickActivity.clearChildViews(frameLayout);
            frameLayout.addView(iconPickActivity.packPlaceholderView);
        } else if (i == 2) {
            if (iconPickActivity.gifPlaceholderView == null) {
                iconPickActivity.gifPlaceholderView = LayoutInflater.from(iconPickActivity).inflate(R.layout.layout_icon_pick_type_app, new FrameLayout(iconPickActivity), false);
                Context applicationContext2 = iconPickActivity.getApplicationContext();
                boolean isNewUser2 = applicationContext2.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("newUser", false);
                boolean appFunctionUnlocked = applicationContext2.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("appFunction", false);
                // Same rule as the gallery marker: the unlock cover shows only when newUser is
                // true and appFunction is false.
                if (isNewUser2 && !appFunctionUnlocked) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) iconPickActivity.findCachedChildView(R.id.cl_unlock_apps, iconPickActivity.gifPlaceholderView);
                    constraintLayout.setVisibility(View.VISIBLE);
                    // Setting a click listener makes the cover clickable, so it takes taps over
                    // its area instead of the views beneath it.
                    constraintLayout.setOnClickListener(new NoOpClickListener());
                    ((TextView) iconPickActivity.findCachedChildView(R.id.tv_unlock_apps, iconPickActivity.gifPlaceholderView)).setOnClickListener(new com.mbridge.msdk.config.dynamic.baseview.cusview.a_2(5, iconPickActivity, constraintLayout));
                }
                XicScrollbarRecyclerView rvAppList = (XicScrollbarRecyclerView) iconPickActivity.findCachedChildView(R.id.rv_app_list, iconPickActivity.gifPlaceholderView);
                rvAppList.scrollbarMode = 1;
                rvAppList.setLayoutManager(new GridLayoutManager(iconPickActivity, 4));
                // Adds 16 dp of bottom padding, converted to pixels by DensityUtils; with
                // clipToPadding off, the last row can scroll into that padding instead of being
                // cut off at its edge.
                rvAppList.setPadding(0, 0, 0, (int) DensityUtils.dpToPx(iconPickActivity, 16));
                rvAppList.setClipToPadding(false);
                ArrayList appList = new ArrayList();
                // appList starts empty, and IconLoadTask below is given this same instance.
                iconPickActivity.gifPreviewAdapter = new IconAdapter(iconPickActivity, appList, appList, 2);
                rvAppList.setAdapter(iconPickActivity.gifPreviewAdapter);
                ResService resService = iconPickActivity.resService;
                IconLoadTask loadTask = new IconLoadTask(29, iconPickActivity, appList);
                // Use the already loaded apps, or wait for ResService to deliver them
                ArrayList loadedApps = resService.appList;
                // When ResService has no list yet, loadTask becomes its appListListener, replacing
                // any listener set there before.
                if (loadedApps != null) {
                    loadTask.onListUpdated(loadedApps);
                } else {
                    resService.appListListener = loadTask;
                }
            }
            FrameLayout frameLayout2 = (FrameLayout) iconPickActivity.findCachedView(R.id.fl_pack_placeholder);
            IconPickActivity.clearChildViews(frameLayout2);
            frameLayout2.addView(iconPickActivity.gifPlaceholderView);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Unselected text follows the current theme through
        // themeColorTextIconPickChildTabUnSelect, while selected text stays fixed white.
        int color = ThemeManager.instance.getColor(R.attr.themeColorTextIconPickChildTabUnSelect);
        IconPickActivity.getTabTextView(tab).setTextColor(color);
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
