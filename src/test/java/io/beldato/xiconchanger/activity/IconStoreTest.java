/*
 * Tests the icon store reached from the icon picker: its three tabs, the third-party list
 * following pack apps as they are installed and removed, the red point on the third-party tab, and
 * the pack detail screen's remove, import, use and unlock paths. Each test installs two launcher
 * apps and two icon-pack apps built by StartTest, binds ResService, then opens the store through
 * the picker for Beta. It polls the looper until the store's lists are filled. Views are laid out
 * by hand so RecyclerViews bind their rows, and helpers walk the view tree to find lists and tab
 * titles.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static io.beldato.xiconchanger.activity.StartTest.idle;
import static io.beldato.xiconchanger.activity.StartTest.layout;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.iconpack2.ImportedPackStore;
import app.model.IconPackItem;
import app.purchase.BillingDialogManager;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.service.ResService;

@RunWith(RobolectricTestRunner.class)
public class IconStoreTest {
    private static final String STAR = "com.example.star";
    private static final String MOON = "com.example.moon";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private Application app;
    private ResService service;

    /**
     * Each pack gets its own temporary folder named after its package, so the APKs never overwrite
     * each other; installedAt is the install time the third-party list is sorted by.
     */
    private void installPack(String pkg, String label, long installedAt) throws Exception {
        File apk = StartTest.buildPackApk(temp.newFolder(pkg), pkg, 0xFF1E88E5, "sun", "sea");
        StartTest.installPackApp(pkg, label, apk.getPath(), installedAt);
    }

    @Before
    public void installApps() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StartTest.installBetaAndAlpha();
        // Star gets install time 1000 and Moon 2000, so in a newest-first list Moon comes first.
        installPack(STAR, "Star Pack", 1000L);
        installPack(MOON, "Moon Pack", 2000L);
        service = StartTest.bindResService();
    }

    private IconPickActivity picker;

    /** Main list row -> icon picker, library tab -> the add-pack button opens the store. */
    private IconStoreActivity openStore() throws InterruptedException {
        picker = StartTest.openPicker("Beta");
        ((TabLayout) picker.findViewById(R.id.tl_pack_title)).getTabAt(0).select();
        // Tab 0 is the library tab holding the add-pack button; idling lets the selection take
        // effect before the store is opened.
        idle();
        IconStoreActivity store = StartTest.openStore(picker);
        // Loading is asynchronous: up to 100 idle rounds, stopping once the built-in list is
        // non-empty and both third-party packs are listed. The assertions then show whether
        // loading finished in time.
        for (int i = 0; i < 100 && (store.tabList.isEmpty() || store.favoriteList.size() < 2); i++) idle();
        // Laying out the whole window makes each page's RecyclerView create and bind its rows.
        layout(store.getWindow().getDecorView());
        idle();
        return store;
    }

    /**
     * Depth-first search that returns the first RecyclerView at or under the page, or null when
     * there is none, since pages may wrap their list in other layouts.
     */
    private static RecyclerView listIn(View page) {
        if (page instanceof RecyclerView) return (RecyclerView) page;
        if (page instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) page).getChildCount(); i++) {
                RecyclerView found = listIn(((ViewGroup) page).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void storeListsBuiltInAndThirdPartyPacksWithRedPoint() throws InterruptedException {
        IconStoreActivity store = openStore();
        TabLayout tabs = store.findViewById(R.id.tl_pack_title);
        assertEquals(3, tabs.getTabCount());
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        assertEquals("Third party", tabs.getTabAt(1).getText().toString());
        assertEquals("Mine", tabs.getTabAt(2).getText().toString());

        // All: the built-in packs, none imported yet.
        assertTrue(store.tabList.size() > 1);
        assertEquals("own.1", ((IconPackItem) store.tabList.get(0)).id);
        RecyclerView all = listIn(((ViewPager) store.findViewById(R.id.vp_content_list)).getChildAt(0));
        assertEquals(store.tabList.size(), all.getAdapter().getItemCount());

        // Third party: both installed packs, newest first, in their own list.
        assertEquals(2, store.favoriteList.size());
        // Moon (2000) precedes Star (1000): the third-party list is sorted by install time, newest
        // first.
        assertEquals("Moon Pack", ((IconPackItem) store.favoriteList.get(0)).name);
        assertEquals(STAR, ((IconPackItem) store.favoriteList.get(1)).id);
        assertTrue(((IconPackItem) store.favoriteList.get(0)).isThirdParty());
        assertEquals(2, listIn(store.thirdPartyLayout).getAdapter().getItemCount());

        // The third-party tab carries the red point until it is first opened.
        TextView tpTitle = tabTitle(tabs.getTabAt(1));
        // Index 2 of the relative compound drawables is the end slot, where the red point sits.
        assertNotNull(tpTitle.getCompoundDrawablesRelative()[2]);
        tabs.getTabAt(1).select();
        idle();
        assertNull(tpTitle.getCompoundDrawablesRelative()[2]);
        // Selecting the tab clears the red-point flag at once.
        assertFalse(app.getSharedPreferences("UserRecord", 0).getBoolean("SHOW_THIRD_PARTY_RED_POINT", true));
        // The first-touch flag is written only after a delay, hence the simulated second before it
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(app.getSharedPreferences("UserRecord", 0).getBoolean("IS_FIRST_TOUCH_THIRD_PARTY", true));
    }

    @Test
    public void storeFollowsPackAppsInstalledAndRemoved() throws Exception {
        IconStoreActivity store = openStore();
        // Sun's install time of 3000 is the newest, so it must move to the front of the list.
        installPack("com.example.sun", "Sun Pack", 3000L);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.sun")));
        // The broadcast is handled asynchronously; polling stops once a third pack is listed.
        for (int i = 0; i < 100 && store.favoriteList.size() < 3; i++) idle();
        assertEquals("Sun Pack", ((IconPackItem) store.favoriteList.get(0)).name);
        assertEquals(3, listIn(store.thirdPartyLayout).getAdapter().getItemCount());

        // Both Moon's resolve entry for the icon-pick intent and the package itself are removed
        // before the broadcast, so a query by that intent no longer returns Moon.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(
                new Intent("org.adw.launcher.icons.ACTION_PICK_ICON").addCategory(Intent.CATEGORY_DEFAULT), MOON);
        shadowOf(app.getPackageManager()).removePackage(MOON);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + MOON)));
        idle();
        assertEquals(2, store.favoriteList.size());
        // With Moon gone the list is Sun then Star.
        assertEquals(STAR, ((IconPackItem) store.favoriteList.get(1)).id);
        // The third-party layout still has a single child, its list, which now holds two rows.
        assertEquals(1, store.thirdPartyLayout.getChildCount());
        assertEquals(2, listIn(store.thirdPartyLayout).getAdapter().getItemCount());
    }

    /**
     * Returns the first TextView child of the tab's view, or null; the red point is a compound
     * drawable on this title.
     */
    private static TextView tabTitle(TabLayout.Tab tab) {
        ViewGroup view = tab.view;
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof TextView) return (TextView) view.getChildAt(i);
        }
        return null;
    }

    /**
     * Lays out the list so the row at position has a view holder, and clicks that row. It then
     * builds the detail screen from the start the store recorded and polls up to 100 rounds until
     * the pack's icons are loaded.
     */
    private IconPackDetailActivity openPack(IconStoreActivity store, View pages, int position) throws InterruptedException {
        RecyclerView list = listIn(pages);
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        IconPackDetailActivity detail = Robolectric.buildActivity(IconPackDetailActivity.class,
                StartTest.started(store, IconPackDetailActivity.class)).setup().visible().get();
        for (int i = 0; i < 100 && detail.icons.isEmpty(); i++) idle();
        return detail;
    }

    @Test
    public void packDetailImportsRemovesAndHandsPackToPicker() throws InterruptedException {
        IconStoreActivity store = openStore();
        ViewPager pager = store.findViewById(R.id.vp_content_list);
        // Position 0 on the All page is own.1, the first built-in pack.
        IconPackDetailActivity detail = openPack(store, pager.getChildAt(0), 0);
        IconPackItem pack = detail.pack;
        // The pack came through the service's object cache, which the detail screen emptied.
        assertEquals("own.1", pack.id);
        assertEquals(0, service.objectCache.size());
        assertEquals(3, detail.icons.size());
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rv_icon_list)).getAdapter().getItemCount());
        assertEquals("3 icons", ((TextView) detail.findViewById(R.id.tv_icon_pack_src_count)).getText().toString());
        TextView button = detail.findViewById(R.id.tv_import);
        // The built-in packs are imported on the first load.
        assertEquals("Use", button.getText().toString());
        assertTrue(pack.isInstalled());

        // Remove: the action button takes it out of the service and the imported store.
        detail.findViewById(R.id.tv_action_btn).performClick();
        // On an installed pack the action button removes it.
        idle();
        assertFalse(pack.isInstalled());
        assertFalse(service.items.contains(pack));
        assertFalse(ImportedPackStore.getInstance().map.containsKey("own.1"));
        assertEquals("Import", button.getText().toString());

        // Import: a built-in pack is added at once and becomes usable again.
        button.performClick();
        idle();
        assertTrue(pack.isInstalled());
        assertTrue(service.items.contains(pack));
        assertTrue(ImportedPackStore.getInstance().map.containsKey("own.1"));
        assertEquals("Use", button.getText().toString());

        // Use: the picker selects the pack's tab and both screens close.
        button.performClick();
        idle();
        assertTrue(detail.isFinishing());
        assertTrue(store.isFinishing());
        // The picker's selected tab now holds this very pack item.
        assertEquals(pack, picker.iconTypeTabs.get(picker.selectedTabIndex));

        // Started again with nothing cached (as after the pack was taken), the detail screen closes.
        IconPackDetailActivity again = Robolectric.buildActivity(IconPackDetailActivity.class,
                new Intent(app, IconPackDetailActivity.class)).setup().get();
        // A bare intent leaves no pack to show, so the screen finishes during setup.
        assertTrue(again.isFinishing());
    }

    @Test
    public void lockedThirdPartyPackAsksForUnlock() throws Exception {
        IconStoreActivity store = openStore();
        // The Moon pack was uninstalled after the store listed it: importing it needs the unlock.
        shadowOf(app.getPackageManager()).removePackage(MOON);
        // Position 0 of the third-party list is Moon, the newest pack.
        IconPackDetailActivity detail = openPack(store, store.thirdPartyLayout, 0);
        assertEquals(MOON, detail.pack.id);
        detail.findViewById(R.id.tv_import).performClick();
        idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The billing manager's listener is set to this detail screen's unlocker.
        assertSame(detail.unlocker, BillingDialogManager.getInstance().listener);
        // Until the pack is unlocked nothing is imported: it is neither installed nor added to the
        // service.
        assertFalse(detail.pack.isInstalled());
        assertFalse(service.items.contains(detail.pack));
    }
}
