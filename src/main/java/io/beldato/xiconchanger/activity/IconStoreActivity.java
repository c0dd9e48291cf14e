/*
 * Hosts the icon store, which lists icon packs, opens a pack's detail screen with a shared element
 * transition, and has an edit mode whose pack order is saved on exit. onCreate only sets up the
 * toolbar, banner and unlocker, then binds the resource service with an IconStoreTabCallback, so
 * the adapters, lists and listHelper are filled later. enterEditMode returns early while
 * iconAdapter is null, but cancelEditMode, exitEditMode and onBackPressed in edit mode use it
 * directly. exitEditMode writes the current order to ImportedPackStore, re-sorts the service's
 * installed items with it, and rebuilds the tabs of each pick screen registered in the service's
 * callbacks. onDestroy unregisters listHelper and closeListener.
 */
package io.beldato.xiconchanger.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.model.IconPackItem;

import app.wrapper.TypedHolder;

import com.google.android.material.tabs.TabLayout;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.base.XicBaseActivity;
import io.beldato.xiconchanger.service.ResService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;

import ads.offline.EntryCodec;

import app.ui2.IconAdapter;
import app.ui2.IconStoreAdapter;
import app.ui2.IconStoreTabCallback;
import app.ui2.ListHelper;
import ui.StoreActionRunnable;
import app.ui2.StoreCloseListener;

import solrivia.IconPackUnlocker;

import app.util2.AppUtils;

import app.iconpack2.ImportedPackStore;

import app.util.IconPackUtils;

public class IconStoreActivity extends XicBaseActivity {
    public final static int DEFAULT_VALUE = 0;

    public final ArrayList tabList = new ArrayList();
    public final ArrayList favoriteList = new ArrayList();
    /**
     * exitEditMode saves a position for each entry from the order in this list.
     */
    public final ArrayList packList = new ArrayList();

    public final HashSet pendingIds = new HashSet();
    public final EntryCodec codec = new EntryCodec(8);

    public RelativeLayout bottomBar;
    public boolean fromWidget, isRefreshing, tabsReady;

    public IconAdapter iconAdapter;
    public IconStoreAdapter primaryAdapter, secondaryAdapter;
    public ListHelper listHelper;
    public IconPackItem pendingPack;
    public IconPackUnlocker unlocker;

    public boolean editMode;
    public boolean emptyState, firstTouchThirdParty;
    public RelativeLayout thirdPartyLayout;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_icon_store);
        applyInsetsToContent();
        unlocker = new IconPackUnlocker(this);
        Intent intent = getIntent();
        fromWidget = intent.getBooleanExtra("fromWidget", fromWidget);
        setupToolbar(R.string.icon_store_title, true);

        ViewGroup adFrame = (ViewGroup)findCachedView(R.id.fl_ad);
        if (IconPackUtils.isAdFree(getApplicationContext())) {
            adFrame.setVisibility(View.GONE);
        } else {
            AppUtils.showAdMobBanner("IconStore", adFrame,
                    "ca-app-pub-0000000000000000/0000000000", "bottom");
        }

        // The tabs, lists and adapters are not built here; that is left to the bound callback.
        bindResService(new IconStoreTabCallback(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Each registration is removed only if the service is bound and the object exists, so an
        // early destroy skips them.
        if (resService != null) {
            if (listHelper != null) {
                resService.activityCallbacks.remove(listHelper);
            }
            if (closeListener != null) {
                resService.pendingJobs.remove(closeListener);
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // In edit mode back only leaves edit mode; it does not go through exitEditMode, so no
        // order is saved.
        if (!editMode) {
            super.onBackPressed();
            return;
        }

        editMode = false;
        iconAdapter.notifyDataSetChanged();
        animateActionButtonText(R.string.icon_store_my_works_edit,
                new StoreActionRunnable(this, 0));
    }

    /**
     * Reaches the private view field of the tab at index 1, then its textView field, through
     * TypedHolder. tabIndex is used as the end drawable resource: 0 gives no drawable and no
     * padding, any other value adds 2 dp of padding, e.g. density 3.0 gives (int)(6.0 + 0.5) = 6
     * px. Any reflection failure is ignored.
     */
    public final void setTabIconPadding(TabLayout tabs, int tabIndex) {
        try {
            TypedHolder tabHolder = TypedHolder.forObject(tabs.getTabAt(1));
            View tabView = (View)tabHolder.newFieldAccess("view").get();
            TextView textView = (TextView)TypedHolder.forObject(tabView).newFieldAccess("textView").get();
            textView.setCompoundDrawablePadding(tabIndex == 0 ? 0 :
                    (int)(2.0F * getResources().getDisplayMetrics().density + 0.5F));
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, tabIndex, 0);
        } catch (Exception ignored) {}
    }

    public final void openIconPack(View transitionView, IconPackItem pack, int position) {
        // The pack goes to the detail screen through the service cache, not the intent, keyed by
        // the detail activity's ACTIVITY_ID.
        resService.cacheObject(
                IconPackDetailActivity.ACTIVITY_ID,
                pack
        );
        // The same name is given to makeSceneTransitionAnimation below, so the detail screen can
        // match the shared element.
        transitionView.setTransitionName("iconPack");

        Intent intent = new Intent(this, IconPackDetailActivity.class);
        // The detail screen passes this int to setupToolbar as its title.
        intent.putExtra("k.title", position);
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(
                this, transitionView, "iconPack").toBundle());
    }

    /**
     * Removed from the service's pendingJobs in onDestroy when set.
     */
    public StoreCloseListener closeListener;
    public boolean switching;

    public final void enterEditMode() {
        IconAdapter adapter = iconAdapter;
        // Returns early while the adapter is still null, leaving editMode unchanged.
        if (adapter == null) {
            return;
        }
        editMode = true;
        adapter.notifyDataSetChanged();
        animateActionButtonText(R.string.icon_store_my_works_done,
                new StoreActionRunnable(this, 1));
    }

    // Leaves edit mode without saving an order, as when the last pack is removed.
    public final void cancelEditMode() {
        // Only rebinds the items and resets the action button to the edit label with listener 0;
        // ImportedPackStore is not touched.
        iconAdapter.notifyDataSetChanged();
        animateActionButtonText(R.string.icon_store_my_works_edit, new StoreActionRunnable(this, 0));
    }

    public final void exitEditMode() {
        int pos = 0;
        editMode = false;
        iconAdapter.notifyDataSetChanged();
        animateActionButtonText(R.string.icon_store_my_works_edit,
                new StoreActionRunnable(this, 2));
        ResService service = resService;
        ArrayList packList = this.packList;
        //the first entry gets no saved position when it has no source
        int skipped = ((IconPackItem)packList.get(0)).path == null ? 0 : -1;

        ArrayList installed = service.items;
        int count = packList.size();
        // Example: with three packs and a null path on the first, skipped is 0, so the second and
        // third ids map to 1 and 2. With a non-null path, skipped is -1 and all three map to 0, 1
        // and 2.
        for (; pos < count; pos++) {
            if (pos != skipped) {
                ImportedPackStore store = ImportedPackStore.getInstance();
                String id = ((IconPackItem)packList.get(pos)).id;
                // If the same id appears twice, only its last position is kept, because put
                // overwrites the earlier one.
                store.map.put(id, pos);
            }
        }
        // Persisted once, after every position has been put.
        ImportedPackStore.getInstance().save();

        // Sorts the service's items list in place with the store's comparator, so later reads of
        // service.items see the new order.
        Collections.sort(installed, ImportedPackStore.getInstance().saver);

        // Only mode 1 callbacks are cast to IconPickActivity and get their tabs rebuilt; every
        // other mode is skipped.
        for (ListHelper listHelper : (LinkedList<ListHelper>)service.activityCallbacks) {
            switch (listHelper.mode) {
                case 1: {
                    IconPickActivity pickActivity = (IconPickActivity)listHelper.mActivity;
                    ArrayList iconTypeTabs = pickActivity.iconTypeTabs;
                    iconTypeTabs.clear();
                    if (!pickActivity.favoriteGifs.isEmpty()) {
                        // An IconPackItem(0) entry comes first only when the pick screen has
                        // favourite gifs; the installed packs follow in their new order.
                        iconTypeTabs.add(new IconPackItem(0));
                    }
                    iconTypeTabs.addAll(installed);
                    pickActivity.iconTypeAdapter.notifyDataSetChanged();
                    // The selection goes back to the first tab of the rebuilt list.
                    pickActivity.selectTab(0);
                    continue;
                }
                default:
                    continue;
            }
        }
    }
}
