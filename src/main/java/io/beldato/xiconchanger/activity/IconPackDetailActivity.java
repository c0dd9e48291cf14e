/*
 * Displays the icons of one pack in a four-column grid and offers use, import and remove actions
 * for it. onCreate requests content transitions first, reads the title and fromWidget extras,
 * picks a low memory mode from total RAM, wires an IconAdapter running on its own thread pool and
 * binds the resource service with an IconPackDetailCallback. setupImportButton and confirmRemove
 * read pack, so it has to be set before either is called. onDestroy unregisters listHelper from
 * the service's callback list.
 */
package io.beldato.xiconchanger.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.IconPackItem;


import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.base.XicBaseActivity;
import io.beldato.xiconchanger.widget.XicScrollbarRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

import io.beldato.xiconchanger.theme.ThemeManager;

import app.tasks.ExecutorBuilder;
import app.tasks.ExecutorFactory;

import app.ui2.IconAdapter;
import app.ui2.IconPackDetailCallback;
import app.ui2.IconPackDetailClickListener;
import app.ui2.ListHelper;
import app.ui2.RefreshRunnable;

import solrivia.IconPackUnlocker;

import app.util2.AppUtils;

import app.util.IconPackUtils;

public class IconPackDetailActivity extends XicBaseActivity {
    /**
     * Key under which the store screen caches the chosen pack in the resource service before
     * starting this activity; both sides use this constant.
     */
    public final static int ACTIVITY_ID = IconPackDetailActivity.class.hashCode();

    /**
     * Shared with the adapter, so changes to it appear after refreshIcons or another notify call.
     */
    public final ArrayList icons = new ArrayList();
    public IconAdapter iconAdapter;
    public IconPackItem pack;
    public String packId, packName;
    public boolean fromWidget, finishOnBack;
    public boolean iconsLoaded;
    // Own packs are read from the assets, other packs from the zip at packPath.
    public boolean useAssets;
    public String packPath;
    public IconPackUnlocker unlocker;
    /**
     * Removed from the service's callbacks in onDestroy when it has been set.
     */
    public ListHelper listHelper;

    @Override
    public final void onCreate(Bundle bundle) {
        // requestFeature has to run before the content view is set, so it comes ahead of
        // super.onCreate and setContentView; it enables the shared element entry started by the
        // store.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        super.onCreate(bundle);
        setContentView(R.layout.activity_icon_pack_detail);
        applyInsetsToContent();
        unlocker = new IconPackUnlocker(this);
        Intent intent = getIntent();
        fromWidget = intent.getBooleanExtra("fromWidget", fromWidget);

        // The k.title extra goes straight to setupToolbar, falling back to the store title
        // resource when absent.
        setupToolbar(
                intent.getIntExtra("k.title", R.string.icon_store_title),
                true
        );

        ViewGroup adFrame = (ViewGroup)findCachedView(R.id.fl_ad);
        if (IconPackUtils.isAdFree(getApplicationContext())) {
            adFrame.setVisibility(View.GONE);
        } else {
            AppUtils.showAdMobBanner("IconStore", adFrame,
                    "ca-app-pub-0000000000000000/0000000000", "bottom");
        }

        ((SwipeRefreshLayout)findCachedView(R.id.srl_icon_list)).setRefreshing(true);
        XicScrollbarRecyclerView iconList = (XicScrollbarRecyclerView)findCachedView(R.id.rv_icon_list);
        ActivityManager activityManager = (ActivityManager)iconList.getContext().getSystemService("activity");
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getSystemService can return null, so it is checked before getMemoryInfo is called.
        if (activityManager == null) {
            throw new AssertionError("ActivityManager not found.");
        }
        // totalMem is in bytes and is divided down to GiB: 4294967296 bytes gives 4.0, above 2, so
        // lowMemoryMode is false; 2147483648 gives exactly 2.0, not above 2, so it is true.
        activityManager.getMemoryInfo(memoryInfo);
        //devices with at most 2 GB of RAM use the low memory mode
        iconList.lowMemoryMode = !(memoryInfo.totalMem * 1.0F / 1024.0F / 1024.0F / 1024.0F > 2.0F);
        iconList.setItemAnimator(new DefaultItemAnimator());
        iconList.setLayoutManager(new GridLayoutManager(this, 4));
        // Same scrollbar mode as the my works grid.
        iconList.scrollbarMode = 1;
        //cap the fling velocity
        try {
            // getDeclaredField searches only the runtime class itself; any exception, such as a
            // missing field, is swallowed and the list keeps its default fling limit.
            Field maxFlingVelocity = iconList.getClass().getDeclaredField("mMaxFlingVelocity");
            maxFlingVelocity.setAccessible(true);
            // When the field is found, 3000 pixels per second becomes the highest fling speed.
            maxFlingVelocity.set(iconList, 3000);
        } catch (Exception ignored) {}
        // The adapter gets its own pool named ipda, built from the factory's builder, for its
        // background work.
        ExecutorBuilder config = ExecutorFactory.newBuilder();
        config.name = "ipda";
        ThreadPoolExecutor executor = config.build();
        // Assigns the field and a local in one step.
        IconAdapter iconAdapter = this.iconAdapter = new IconAdapter(this, icons, executor);
        iconList.setAdapter(iconAdapter);

        bindResService(new IconPackDetailCallback(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both are checked because the activity can be destroyed before the service is bound or
        // before listHelper is set.
        if (resService != null && listHelper != null) {
            resService.activityCallbacks.remove(listHelper);
        }
    }

    @Override
    public final void onBackPressed() {
        // With finishOnBack set, back calls finish directly instead of the default back handling.
        if (finishOnBack) {
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home arrow gets the same handling as the back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same as the my works count label, but it always fades in.
     */
    public final void setIconCount(int count) {
        TextView iconCount = (TextView)findCachedView(R.id.tv_icon_pack_src_count);
        try {
            iconCount.setBackgroundResource(R.drawable.bg_icon_detail_icon_count);
        } catch (Exception e) {//fall back to the theme-specific background
            iconCount.setBackgroundResource(ThemeManager.instance.isNightMode() ?
                    R.drawable.bg_icon_detail_icon_count_white : R.drawable.bg_icon_detail_icon_count_black);
        }
        iconCount.setText(String.format(String.valueOf(getText(R.string.icon_pack_detail_icon_count)), count));
        app.support.AppUtils.fadeInView(iconCount);
    }

    /**
     * Rebinds all items at once, then posts two RefreshRunnable steps on the refresh layout, at
     * 500 ms and at 1000 ms.
     */
    public final void refreshIcons() {
        iconAdapter.notifyDataSetChanged();
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)findCachedView(R.id.srl_icon_list);
        runDelayed(new RefreshRunnable(refreshLayout, 2), 500L);
        runDelayed(new RefreshRunnable(refreshLayout, 3), 1000L);
    }

    public final void confirmRemove() {
        // Only an installed pack gets the colored remove button; for other packs this returns with
        // nothing changed.
        if (!pack.isInstalled()) return;
        showColoredActionButton(R.string.icon_pack_detail_remove, 2,
                new IconPackDetailClickListener(this, 1));
    }

    public final void setupImportButton() {
        TextView importButton = (TextView)findCachedView(R.id.tv_import);
        // A pack that is not installed gets an empty label, an installed one the use text; both
        // get the same click listener.
        if (!pack.isInstalled()) {
            importButton.setText("");
        } else importButton.setText(R.string.icon_pack_detail_use);
        importButton.setOnClickListener(new IconPackDetailClickListener(this, 2));
    }
}
