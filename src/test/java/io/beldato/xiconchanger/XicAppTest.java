/*
 * Checks application start-up under Robolectric. The first test covers the XicApp singleton and
 * its fields, ThemeManager switching to the dark palette once theme_id 1 is stored, and a shortcut
 * row written and read through the Room database on a worker thread. The second test clears
 * AppInitializer's initialized flag and starts MainActivity directly, then expects the app-open
 * manager to hold a loaded ad.
 */
package io.beldato.xiconchanger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.lifecycle.AppInitializer;
import helper.ContextHelper;
import io.beldato.xiconchanger.activity.MainActivity;
import io.beldato.xiconchanger.activity.StartTest;
import io.beldato.xiconchanger.shortcut.data.ShortcutDatabase;
import io.beldato.xiconchanger.theme.ThemeManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import records.ShortcutRecord;
import shortcutdb.InsertShortcutTask;
import solrivia.AdMobAppOpenManager;

@RunWith(RobolectricTestRunner.class)
public class XicAppTest {

    @Test
    public void startSetsUpThemeAndShortcutDatabase() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof XicApp);
        assertSame(context, XicApp.instance);
        assertTrue(XicApp.instance.flag);
        assertNotNull(XicApp.gifs);

        ThemeManager theme = ThemeManager.instance;
        assertTrue(theme.isWhiteTheme());
        context.getSharedPreferences("theme", 0).edit().putInt("theme_id", 1).commit();
        // refresh rereads the stored theme_id; the first background colour then comes from the
        // dark palette, 0xFF121212.
        theme.refresh();
        assertFalse(theme.isWhiteTheme());
        assertEquals(0xFF121212, theme.getColor(R.attr.themeColorBackgroundFirst));

        // Room refuses the main thread, as on a device.
        final List<ShortcutRecord>[] read = new List[1];
        Thread worker = new Thread(() -> {
            // Id 5 and shortcut id XIC5 pick out this row among any others already in the
            // database.
            new InsertShortcutTask(new ShortcutRecord(5L, "XIC5", new byte[]{1, 2}, "Clock", "intent:#Intent;end", "{}", false, null, 0, 1, 0, "launcher")).run();
            read[0] = ShortcutDatabase.instance.getShortcutDao().getAll();
        });
        worker.start();
        // join waits for the insert and the read, and makes the worker's write to read[0] visible
        // on this thread.
        worker.join();
        // The database outlives a test in this process, so other tests' rows may be there too.
        ShortcutRecord record = null;
        for (ShortcutRecord r : read[0]) if ("XIC5".equals(r.shortcutId)) record = r;
        assertNotNull(record);
        assertEquals("Clock", record.label);
        assertEquals(2, record.icon.length);
    }

    @Test
    public void firstScreenResumedWithoutTheSplashLoadsTheAppOpenAd() throws InterruptedException {
        // As when Android restarts the app into its last screen: no splash has asked for the ad.
        AppInitializer.INSTANCE.initialized = false;
        // The test AppOpenAd fills the next load; the finally block turns fill off again so later
        // tests still get no fill.
        AppOpenAd.setNextLoadFills(true);
        try {
            StartTest.bindResService();
            Robolectric.buildActivity(MainActivity.class).setup();
            StartTest.idle();
            assertNotNull(((AdMobAppOpenManager) ContextHelper.getInstance()).ad);
        } finally {
            AppOpenAd.setNextLoadFills(false);
        }
    }
}
