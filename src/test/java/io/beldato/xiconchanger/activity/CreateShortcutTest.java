/*
 * Robolectric tests follow one icon change from the main list through the picker to a pinned
 * shortcut. They check the shortcut, its stored ShortcutRecord, the icon file kept under myWorks
 * and the result screen. Each test runs dropStores and sets appFunction, and pickAndPressOk
 * repeats the same launch, pick, label and OK steps. Background work is awaited in loops that
 * advance the main looper and then sleep a little real time. Other tests cover an empty label, a
 * denied permission through ShortcutPermissionFlags and StubController, and XicNavigationActivity
 * opening a shortcut's target or reporting an app that is not installed.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.bridge.XicNavigationActivity;
import records.ShortcutRecord;
import shortcut.ShortcutPermissionFlags;
import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class CreateShortcutTest {
    private Application app;

    /**
     * Runs dropStores before the shared setup. It then sets appFunction, which leaves the apps tab
     * open for pickAndPressOk.
     */
    @Before
    public void installApps() throws ReflectiveOperationException {
        StartTest.dropStores();
        app = RuntimeEnvironment.getApplication();
        StartTest.installBetaAndAlpha();
        StartTest.bindResService();
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("appFunction", true).commit();
    }

    /** Launcher -> splash -> main; Beta's row, Alpha's icon from the apps tab, the label typed, OK. */
    private IconPickActivity pickAndPressOk(String label) throws InterruptedException {
        MainActivity main = StartTest.launchMain();
        StartTest.waitForLabels(main, 2);
        IconPickActivity picker = StartTest.openPicker(main, "Beta");
        StartTest.tapAppIcon(picker, StartTest.appsTab(picker), "Alpha");
        ((EditText) picker.findViewById(R.id.et_app_name)).setText(label);
        View ok = picker.findViewById(R.id.tv_action_btn);
        // OK must be enabled even for an empty label, because the empty-label test relies on the
        // click going through.
        assertTrue(ok.isEnabled());
        ok.performClick();
        return picker;
    }

    private static List<ShortcutInfo> pinned() {
        return RuntimeEnvironment.getApplication().getSystemService(ShortcutManager.class).getPinnedShortcuts();
    }

    private static File[] myWorks() {
        // listFiles returns null when the directory does not exist yet. This maps that case to an
        // empty array, so callers can just test the length.
        File[] files = new File(RuntimeEnvironment.getApplication().getDir("iconPack", 0), "myWorks").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void okPinsShortcutStoresRecordAndSavesIconThenOpensResult() throws Exception {
        IconPickActivity picker = pickAndPressOk("Beta Neu");

        Intent result = null;
        // Up to 100 rounds of 1 s looper time plus a 50 ms real sleep, ending once the pin
        // callback has started ResultActivity.
        for (int i = 0; i < 100 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            result = StartTest.next(picker, ResultActivity.class);
            Thread.sleep(50);
        }
        assertNotNull("the pin callback opens the result screen", result);
        assertEquals(1, pinned().size());
        ShortcutInfo shortcut = pinned().get(0);
        assertEquals("Beta Neu", shortcut.getShortLabel().toString());
        Intent open = shortcut.getIntent();
        // The pinned shortcut opens XicNavigationActivity, which carries the target package and
        // activity as extras.
        assertEquals(XicNavigationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("com.example.beta", open.getStringExtra("pkg"));
        assertEquals("com.example.beta.Main", open.getStringExtra("activity_name"));

        ShortcutRecord record = StartTest.waitForRecord("Beta Neu");
        assertNotNull(record);
        assertEquals(shortcut.getId(), record.shortcutId);
        // The record keeps the intent in intent-scheme URI form, so it must equal toUri of the
        // pinned intent.
        assertEquals(open.toUri(Intent.URI_INTENT_SCHEME), record.intentUri);
        assertTrue(record.icon.length > 0);

        File[] works = new File[0];
        // The icon file is written away from the main thread, so this polls up to 100 times with
        // 20 ms sleeps until a file appears.
        for (int i = 0; i < 100 && works.length == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            works = myWorks();
            Thread.sleep(20);
        }
        assertEquals(1, works.length);
        assertTrue(works[0].length() > 0);
        // The new work reaches the open picker as its first tab.
        for (int i = 0; i < 100 && picker.favoriteGifs.isEmpty(); i++) StartTest.idle();
        assertEquals(6, ((app.model.IconPackItem) picker.iconTypeTabs.get(0)).type);
        assertEquals(works[0].getPath(), ((app.model.IconItem) picker.favoriteGifs.get(0)).path);
    }

    @Test
    public void emptyLabelPinsNoShortcutAndOpensNoResult() throws Exception {
        IconPickActivity picker = pickAndPressOk("");
        // Eight seconds of looper time with real sleeps gives the change time to finish before the
        // test checks that nothing was pinned.
        for (int i = 0; i < 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        assertTrue(pinned().isEmpty());
        assertNull(StartTest.next(picker, ResultActivity.class));
        // The change itself ran: the new icon was still kept in my works.
        assertEquals(1, myWorks().length);
        assertTrue(!picker.isFinishing());
    }

    /** As on a maker whose launcher answers through the support provider: sets ShortcutPermissionFlags.providerSupported. */
    private static void setProviderSupported(boolean supported) throws Exception {
        // Obtains the Unsafe instance through its private theUnsafe field.
        Field theUnsafe = Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Unsafe unsafe = (Unsafe) theUnsafe.get(null);
        Field flag = ShortcutPermissionFlags.class.getField("providerSupported");
        // Writes the static flag directly at its field base and offset; Unsafe does this even for
        // a final field, where Field.set would refuse.
        unsafe.putBoolean(unsafe.staticFieldBase(flag), unsafe.staticFieldOffset(flag), supported);
    }

    @Test
    public void deniedShortcutPermissionShowsDialogAndPinsNothing() throws Exception {
        // The old flag value is saved and restored in finally, and the controller answer is reset
        // to 0. Both are static and would otherwise change later tests.
        boolean before = ShortcutPermissionFlags.providerSupported;
        setProviderSupported(true);
        // With the provider path on and the controller answering 2, the test expects the
        // permission to count as denied.
        com.huawei.hsm.permission.StubController.answer = 2;
        try {
            IconPickActivity picker = pickAndPressOk("Beta Neu");
            // 8 s of looper time lets the permission check finish and show its dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            android.widget.TextView message = dialog.findViewById(android.R.id.message);
            assertEquals(app.getString(R.string.turn_on_shortcut_permissions), message.getText().toString());
            assertTrue(pinned().isEmpty());
            assertNull(StartTest.next(picker, ResultActivity.class));
        } finally {
            com.huawei.hsm.permission.StubController.answer = 0;
            setProviderSupported(before);
        }
    }

    @Test
    public void changedShortcutStartsTargetActivity() {
        Intent open = new Intent(Intent.ACTION_MAIN).setClass(app, XicNavigationActivity.class)
                .putExtra("pkg", "com.example.beta").putExtra("activity_name", "com.example.beta.Main");
        // Registering the target component lets the package manager resolve it, so the navigation
        // activity can start it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.example.beta", "com.example.beta.Main"));
        XicNavigationActivity nav = Robolectric.buildActivity(XicNavigationActivity.class, open).create().get();
        Intent started = shadowOf(nav).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(new ComponentName("com.example.beta", "com.example.beta.Main"), started.getComponent());
        assertTrue(nav.isFinishing());
    }

    @Test
    public void shortcutOfUninstalledAppShowsNotInstalled() {
        Intent open = new Intent(Intent.ACTION_MAIN).setClass(app, XicNavigationActivity.class)
                .putExtra("pkg", "com.example.gone").putExtra("activity_name", "com.example.gone.Main");
        // com.example.gone is never registered, so no activity starts and the not-installed toast
        // shows instead; the activity still finishes.
        XicNavigationActivity nav = Robolectric.buildActivity(XicNavigationActivity.class, open).create().get();
        assertNull(shadowOf(nav).getNextStartedActivity());
        assertEquals(app.getString(R.string.apps_not_installed), ShadowToast.getTextOfLatestToast());
        assertTrue(nav.isFinishing());
    }
}
