/*
 * Robolectric tests of the notification reminder. They cover the about-screen switch, which stores
 * "notificationStatus" and starts or stops ProtectedService. They also cover the service's
 * foreground notification, repeating alarm and receivers; the notification for a newly installed
 * app and its path to the picker; and the redirect to system settings when notifications are
 * blocked. A started service is not run by itself here: each test takes the start intent from the
 * application shadow's queue and builds the service from it.
 */
package io.beldato.xiconchanger.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;

import java.util.Collections;
import java.util.List;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.service.ProtectedService;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    /**
     * The action carried by the alarm's saved intent and also listened for by a receiver the
     * service registers.
     */
    private static final String WAKE = "io.beldato.xiconchanger.ACTION_ALARM_WAKE";
    private Application app;

    @Before
    public void installApps() {
        app = RuntimeEnvironment.getApplication();
        StartTest.installLauncherApp("com.example.alpha", "Alpha");
        StartTest.bindResService();
    }

    /**
     * Scans the filters of receivers registered at runtime on the application. It returns true if
     * any filter lists the action.
     */
    private boolean hasReceiverFor(String action) {
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.getIntentFilter().hasAction(action)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void reminderSwitchStartsAndStopsTheNotificationService() {
        // The reminder starts switched off, so the click below must turn it on.
        app.getSharedPreferences("UserRecord", 0).edit().putBoolean("notificationStatus", false).commit();
        XicAboutActivity about = StartTest.openAbout();
        // Drains services started while the about screen opened, so the next poll returns only
        // what the switch starts.
        while (shadowOf(app).getNextStartedService() != null) { }
        CheckBox box = about.findViewById(R.id.cb_reminder);
        assertFalse(box.isChecked());

        about.findViewById(R.id.ll_notification_reminder).performClick();
        assertTrue(box.isChecked());
        assertTrue(app.getSharedPreferences("UserRecord", 0).getBoolean("notificationStatus", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(ProtectedService.class.getName(), started.getComponent().getClassName());

        // startCommand(0, 1) passes no flags and a start id of 1.
        ProtectedService service = Robolectric.buildService(ProtectedService.class, started).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        assertEquals(-1001, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(R.layout.notification_common, shown.contentView.getLayoutId());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        // The repeating interval is 30 * 60 * 1000 = 1,800,000 ms.
        assertEquals(30 * 60 * 1000L, alarm.getIntervalMs());
        assertEquals(WAKE, shadowOf(alarm.operation).getSavedIntent().getAction());
        assertTrue(hasReceiverFor(Intent.ACTION_PACKAGE_ADDED));
        assertTrue(hasReceiverFor(WAKE));

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ProtectedService.class);
        // ProtectedService is listed among the running services before the switch goes off, so a
        // running-service lookup on that path finds it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        box.performClick();
        assertFalse(app.getSharedPreferences("UserRecord", 0).getBoolean("notificationStatus", true));
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertNotNull(stopped);
        assertEquals(ProtectedService.class.getName(), stopped.getComponent().getClassName());
        // onDestroy is called on the hand-built service directly, after which the wake receiver
        // must be gone.
        service.onDestroy();
        assertFalse(hasReceiverFor(WAKE));
    }

    @Test
    public void newAppNotificationOpensPickerForThatApp() {
        StartTest.launchMain();
        Intent started = shadowOf(app).getNextStartedService();
        // Skips other services started at launch until ProtectedService's intent appears. If it
        // never does, started becomes null and the loop throws.
        while (!ProtectedService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        Robolectric.buildService(ProtectedService.class, started).create().startCommand(0, 1);

        StartTest.installLauncherApp("com.example.gamma", "Gamma");
        // As on a device, getLaunchIntentForPackage finds the new app's launcher activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(main).setPackage("com.example.gamma"),
                app.getPackageManager().queryIntentActivities(main, 0).stream()
                        .filter(r -> "com.example.gamma".equals(r.activityInfo.packageName)).findFirst().get());
        // The package URI names the app, and the broadcast reaches the service's receiver when the
        // looper is idled.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.gamma")));
        shadowOf(Looper.getMainLooper()).idle();

        // Besides the reminder's own notification, one for the new app.
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Only notifications with a content intent are kept, which leaves out the reminder's own
        // one.
        posted.removeIf(n -> n.contentIntent == null);
        assertEquals(1, posted.size());
        assertEquals("Gamma", shadowOf(posted.get(0)).getContentTitle().toString());
        // The service stores the package it notified about, and the default "" would fail this
        // check.
        assertEquals("com.example.gamma", app.getSharedPreferences("UserRecord", 0).getString("notifiedPackageName", ""));
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        // The tap is simulated by starting MainActivity with the intent saved in the
        // notification's PendingIntent.
        Robolectric.buildActivity(MainActivity.class, tap).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent pick = shadowOf(app).getNextStartedActivity();
        // Skips any other activities started on the way and stops at IconPickActivity; null means
        // none was started.
        while (pick != null && !IconPickActivity.class.getName().equals(pick.getComponent().getClassName())) {
            pick = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(pick);
        IconPickActivity picker = Robolectric.buildActivity(IconPickActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gamma", ((EditText) picker.findViewById(R.id.et_app_name)).getText().toString());
    }

    @Test
    public void reminderWithNotificationsBlockedOpensSystemSettings() {
        // With notifications blocked, the switch must not turn on.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        XicAboutActivity about = StartTest.openAbout();
        while (shadowOf(app).getNextStartedService() != null) { }
        CheckBox box = about.findViewById(R.id.cb_reminder);
        assertFalse(box.isChecked());

        box.performClick();
        ShadowActivity.IntentForResult settings = shadowOf(about).getNextStartedActivityForResult();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.intent.getAction());
        assertEquals(app.getPackageName(), settings.intent.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // contains() is false, so the key was never written at all, not even as false.
        assertFalse(app.getSharedPreferences("UserRecord", 0).contains("notificationStatus"));
        // No service start was queued by the click.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
