/*
 * Plays the launcher's part in creating a shortcut. It asks the package manager which of the app's
 * activities answer ACTION_CREATE_SHORTCUT, starts the chosen picker with that action, and taps an
 * app row, an icon and OK through StartTest's helpers. It then polls until the result screen is
 * started. After "put on desktop" it checks the INSTALL_SHORTCUT result the picker returns and the
 * history record saved for it. The main and iconPick fields keep the screens of the last run for
 * ResultScreenTest.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.beldato.xiconchanger.R;
import records.ShortcutRecord;

@RunWith(RobolectricTestRunner.class)
public class ShortcutPickerTest {
    private Application app;

    @Before
    public void installApps() {
        app = RuntimeEnvironment.getApplication();
        StartTest.installBetaAndAlpha();
        StartTest.bindResService();
        // The "icon from apps" tab was unlocked earlier (new users unlock it with a rewarded video).
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("appFunction", true).commit();
    }

    /** The picker and icon screens of the last {@link #reachResult} run. */
    MainActivity main;
    IconPickActivity iconPick;

    /** As the launcher does: starts the picker activity with ACTION_CREATE_SHORTCUT, then the user
     * picks an app row, another app's icon and OK; returns the intent that opens the result screen. */
    Intent reachResult(Class<? extends MainActivity> picker, String appLabel, String iconLabel)
            throws InterruptedException {
        // setPackage limits the query to this app's own activities, so another installed app
        // answering the action can't satisfy the check below.
        Intent create = new Intent(Intent.ACTION_CREATE_SHORTCUT).setPackage(app.getPackageName());
        List<String> offered = new ArrayList<>();
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(create, 0)) offered.add(info.activityInfo.name);
        assertTrue(offered.toString(), offered.contains(picker.getName()));

        // setClassName keeps the ACTION_CREATE_SHORTCUT action on the intent, so the picker starts
        // as it would from the launcher.
        main = Robolectric.buildActivity(picker, create.setClassName(app, picker.getName())).setup().visible().get();
        StartTest.waitForLabels(main, 2);
        iconPick = StartTest.openPicker(main, appLabel);
        StartTest.tapAppIcon(iconPick, StartTest.appsTab(iconPick), iconLabel);
        View ok = iconPick.findViewById(R.id.tv_action_btn);
        assertTrue(ok.isEnabled());
        ok.performClick();

        // Up to 100 rounds, each advancing the looper one second and sleeping 50 ms so background
        // work can post back; StartTest.next drops other recorded starts while it looks.
        Intent result = null;
        for (int i = 0; i < 100 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            result = StartTest.next(iconPick, ResultActivity.class);
            Thread.sleep(50);
        }
        assertNotNull(result);
        return result;
    }

    /** {@link #reachResult}, then "put on desktop" on the result screen. */
    private MainActivity createShortcut(Class<? extends MainActivity> picker, String appLabel, String iconLabel)
            throws InterruptedException {
        Intent result = reachResult(picker, appLabel, iconLabel);
        ResultActivity done = Robolectric.buildActivity(ResultActivity.class, result).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        done.findViewById(R.id.btn_put_new).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * The result must be OK, with an INSTALL_SHORTCUT intent that carries the label, an icon and a
     * launch intent whose "pkg" extra is the Beta package, and the picker must be finishing. The
     * saved record must then hold that launch intent as an intent: URI, with install type 1.
     */
    private void assertInstallShortcutResult(MainActivity main, String label) throws Exception {
        ShadowActivity shadow = shadowOf(main);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent install = shadow.getResultIntent();
        assertNotNull(install);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", install.getAction());
        assertEquals(label, install.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent launch = install.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertNotNull(launch);
        assertEquals("com.example.beta", launch.getStringExtra("pkg"));
        assertNotNull(install.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON));
        assertTrue(main.isFinishing());

        ShortcutRecord event = StartTest.waitForRecord(label);
        assertNotNull(event);
        assertEquals(launch.toUri(Intent.URI_INTENT_SCHEME), event.intentUri);
        assertEquals(1, event.installType);
    }

    @Test
    public void mainActivityShortcutPickerReturnsInstallShortcut() throws Exception {
        MainActivity main = createShortcut(MainActivity.class, "Beta", "Alpha");
        assertInstallShortcutResult(main, "Beta");
    }

    /**
     * WidgetMainActivity extends MainActivity, so the same flow and checks must hold when the
     * launcher picks it instead.
     */
    @Test
    public void widgetMainActivityShortcutPickerReturnsInstallShortcut() throws Exception {
        MainActivity main = createShortcut(WidgetMainActivity.class, "Beta", "Alpha");
        assertInstallShortcutResult(main, "Beta");
    }
}
