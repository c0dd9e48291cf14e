/*
 * Tests the main app list: search filtering, following apps as they are installed and removed, and
 * the two ways to open the icon picker, a row click and a launch from a notification. Every test
 * installs Alpha and Beta and binds ResService. Row 0 of the list holds the search field, so the
 * adapter always counts one more than the app labels. A chosen app reaches the picker through
 * service.objectCache under IconPickActivity.activityId, and picker starts are read back from the
 * application's recorded starts.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.model.AppItem;
import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.service.ResService;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Application app;
    private ResService service;

    @Before
    public void installApps() {
        app = RuntimeEnvironment.getApplication();
        StartTest.installBetaAndAlpha();
        // As on a device, getLaunchIntentForPackage finds the notified app's launcher activity.
        Intent alphaLauncher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.alpha");
        // Reuses Alpha's resolve entry from the general launcher query; get() throws if Alpha is
        // not among the results, failing setup.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(alphaLauncher,
                app.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
                        .stream().filter(r -> "com.example.alpha".equals(r.activityInfo.packageName)).findFirst().get());
        service = StartTest.bindResService();
    }

    /**
     * Lays out the list before returning so callers can reach view holders by position.
     */
    private static RecyclerView list(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.rv_app_list);
        StartTest.layout(list);
        return list;
    }

    /**
     * Idles first so pending list updates land, then keeps only app rows that have a label, which
     * leaves out the search row.
     */
    private static List<String> labels(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> labels = new ArrayList<>();
        for (Object item : main.items) {
            if (item instanceof AppItem && ((AppItem) item).label != null) labels.add(((AppItem) item).label);
        }
        return labels;
    }

    /** The next IconPickActivity start among those recorded since the last call, or null. */
    private Intent nextPickerStart() {
        // Pops recorded starts one by one and discards any that are not the picker. Calls
        // therefore consume the queue, and a later call sees only later starts.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (IconPickActivity.class.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    private IconPickActivity openPicker(Intent pick) {
        assertNotNull(pick);
        assertEquals(IconPickActivity.class.getName(), pick.getComponent().getClassName());
        IconPickActivity picker = Robolectric.buildActivity(IconPickActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    @Test
    public void searchFiltersAppsByLabelAndEmptyQueryShowsAll() throws InterruptedException {
        MainActivity main = StartTest.launchMain();
        List<String> all = StartTest.waitForLabels(main, 2);
        // The search field lives in the view holder at position 0.
        EditText search = list(main).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_app_search);

        search.setText("ALP");
        // Matching ignores case: the query ALP finds Alpha.
        assertEquals(List.of("Alpha"), labels(main));
        // Two adapter items: the search row plus Alpha.
        assertEquals(2, list(main).getAdapter().getItemCount());

        search.setText("");
        // Clearing the query restores the full list in its original order.
        assertEquals(all, labels(main));
        assertTrue(all.toString(), all.contains("Alpha") && all.contains("Beta"));
    }

    @Test
    public void installedAppJoinsTheListAndRemovedAppLeavesIt() throws InterruptedException {
        MainActivity main = StartTest.launchMain();
        StartTest.waitForLabels(main, 2);

        StartTest.installLauncherApp("com.example.gamma", "Gamma");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.gamma")));
        // Up to 100 idle rounds until Gamma is listed.
        for (int i = 0; i < 100 && !labels(main).contains("Gamma"); i++) StartTest.idle();
        assertTrue(labels(main).containsAll(List.of("Alpha", "Beta", "Gamma")));

        // Removing both the launcher entry and the package mirrors an uninstall, so a fresh query
        // no longer returns Beta.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), "com.example.beta");
        shadowOf(app.getPackageManager()).removePackage("com.example.beta");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.beta")));
        List<String> after = labels(main);
        for (int i = 0; i < 100 && (after.contains("Beta") || !after.contains("Gamma")); i++) {
            StartTest.idle();
            after = labels(main);
        }
        assertTrue(after.toString(), after.containsAll(List.of("Alpha", "Gamma")) && !after.contains("Beta"));
        // One more than the labels, for the search row.
        assertEquals(after.size() + 1, list(main).getAdapter().getItemCount());
        // A main screen opened now lists the same apps.
        assertEquals(after, StartTest.waitForLabels(StartTest.launchMain(), after.size()));
    }

    @Test
    public void rowClickOpensPickerWithThatApp() throws InterruptedException {
        MainActivity main = StartTest.launchMain();
        StartTest.waitForLabels(main, 2);
        int row = -1;
        // Starts at 1 to skip the search row at 0; if Beta is missing, row stays -1 and get(-1)
        // throws.
        for (int i = 1; i < main.items.size(); i++) {
            if ("Beta".equals(((AppItem) main.items.get(i)).label)) row = i;
        }
        AppItem beta = (AppItem) main.items.get(row);
        list(main).findViewHolderForAdapterPosition(row).itemView.performClick();

        // The click puts this same AppItem into the service's cache before the picker starts,
        // which is why the picker shows its icon drawable unchanged.
        assertSame(beta, service.objectCache.get(IconPickActivity.activityId));
        IconPickActivity picker = openPicker(nextPickerStart());
        assertEquals("Beta", ((EditText) picker.findViewById(R.id.et_app_name)).getText().toString());
        assertSame(beta.icon, ((ImageView) picker.findViewById(R.id.iv_icon)).getDrawable());
        assertTrue(!picker.isFinishing());
    }

    @Test
    public void notificationOpensPickerForNotifiedPackage() {
        // commit writes the notified package before the launch reads it.
        app.getSharedPreferences("UserRecord", 0).edit().putString("notifiedPackageName", "com.example.alpha").commit();
        // The fromNotification extra makes the main screen open the picker for the stored package
        // straight away.
        StartTest.launchMain(new Intent().putExtra("fromNotification", true));

        IconPickActivity picker = openPicker(nextPickerStart());
        assertEquals("Alpha", ((EditText) picker.findViewById(R.id.et_app_name)).getText().toString());
        assertNotNull(((ImageView) picker.findViewById(R.id.iv_icon)).getDrawable());
        assertTrue(!picker.isFinishing());
    }

    @Test
    public void notificationWithUnknownPackageOpensNoPicker() throws InterruptedException {
        app.getSharedPreferences("UserRecord", 0).edit().putString("notifiedPackageName", "com.example.gone").commit();
        MainActivity main = StartTest.launchMain(new Intent().putExtra("fromNotification", true));

        // An unknown package opens no picker and caches nothing, yet the list still loads as
        // usual.
        List<String> labels = StartTest.waitForLabels(main, 2);
        assertTrue(labels.toString(), labels.contains("Alpha") && labels.contains("Beta"));
        assertNull(nextPickerStart());
        assertNull(service.objectCache.get(IconPickActivity.activityId));
    }
}
