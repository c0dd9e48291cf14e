/*
 * Foreground service that keeps the app process running. onStartCommand puts the service in the
 * foreground, schedules a repeating alarm broadcast every 30 minutes, and returns START_STICKY.
 * Below Android O it uses a blank notification plus InnerService, and from O it uses a
 * custom-layout notification on its own channel. onCreate registers one receiver, wakeReceiver,
 * for package-added events and for that alarm action, and onDestroy unregisters it. Failures to go
 * foreground, set the alarm or start the service are logged as "custom_error" analytics events and
 * never rethrown.
 */
package io.beldato.xiconchanger.service;

import tasks.GenerateId;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.widget.RemoteViews;

import com.facebook.internal.g0_2;
import com.google.android.gms.internal.measurement.ud_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.callbacks.AndroidApiCompat;

import io.beldato.xiconchanger.R;
import io.beldato.xiconchanger.XicApp;

import channels.ChannelTweaks;

import androidx.core.app.NotificationCompat;

import rom.RomChecker;

public class ProtectedService extends Service {

    /**
     * Used as the alarm PendingIntent request code and as the single vibration pattern entry, and
     * offset by one for wakeReceiver's argument.
     */
    public static final int DEFAULT_FLAGS = 0;

    public ud_2 wakeReceiver;

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Before O, InnerService also goes foreground under the same id, -1001, and then stops
            // itself right away.
            startService(new Intent(this, InnerService.class));
            startForeground(-1001, new Notification());
        } else {
            String pkg = getPackageName();

            // The channel id is the package name, and the same id is passed to the notification
            // builders below.
            NotificationChannel channel = AndroidApiCompat.createNotificationChannel(pkg, getString(R.string.app_name));

            g0_2.o(channel);
            g0_2.A(channel);
            ChannelTweaks.applyGroup(channel);
            g0_2.B(channel);
            g0_2.C(channel);
            channel.setVibrationPattern(new long[]{DEFAULT_FLAGS});
            g0_2.D(channel);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // When the manager is missing, the channel is not registered but the notification is
            // still built.
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }

            RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_common);

            Notification notif;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Notification.Builder builder = GenerateId.createBuilder(getApplicationContext(), pkg);

                if (RomChecker.isVendorRom()) {
                    builder.setSmallIcon(R.mipmap.ic_small_icon);
                } else {
                    builder.setSmallIcon(R.mipmap.ic_launcher_solid_color);
                }

                notif = builder.setCustomContentView(contentView).build();
            } else {
                NotificationCompat.Builder compatBuilder = new NotificationCompat.Builder(getApplicationContext(), pkg);

                if (RomChecker.isVendorRom()) {
                    compatBuilder.setSmallIcon(R.mipmap.ic_small_icon);
                } else {
                    compatBuilder.setSmallIcon(R.mipmap.ic_launcher_solid_color);
                }

                compatBuilder.setCustomContentView(contentView);

                notif = compatBuilder.build();
            }

            try {
                // Starting in the foreground can throw, for example under Android 12
                // background-start limits. Catching it lets execution go on to schedule the alarm.
                startForeground(-1001, notif);
            } catch (Throwable t) {
                Bundle bundle = new Bundle();
                bundle.putString("log", String.valueOf(t));
                FirebaseAnalytics.getInstance(XicApp.instance).a(bundle, "custom_error");
            }
        }

        // FLAG_IMMUTABLE is required for PendingIntents from Android 12. Each start produces an
        // equal PendingIntent (same request code and action), so setting the alarm replaces the
        // previous one instead of adding another.
        PendingIntent alarmPending = PendingIntent.getBroadcast(
                this,
                DEFAULT_FLAGS,
                new Intent("io.beldato.xiconchanger.ACTION_ALARM_WAKE"),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            try {
                // 30 * 60 * 1000 = 1,800,000 ms, so the first wake comes half an hour from now and
                // later ones about every half hour. Inexact timing lets the system batch the
                // wakes.
                alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (30 * 60 * 1000), 30 * 60 * 1000, alarmPending);
            } catch (Throwable t) {
                Bundle bundle = new Bundle();
                bundle.putString("log", String.valueOf(t));
                FirebaseAnalytics.getInstance(XicApp.instance).a(bundle, "custom_error");
            }
        }

        // START_STICKY makes the system recreate the service after killing it for memory.
        return Service.START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The receiver is assigned before any registration, so the null check in onDestroy only
        // skips unregistering when onCreate never got this far.
        wakeReceiver = new ud_2(DEFAULT_FLAGS + 1);

        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addDataScheme("package");
        registerReceiver(wakeReceiver, packageFilter);

        IntentFilter wakeFilter = new IntentFilter("io.beldato.xiconchanger.ACTION_ALARM_WAKE");

        // Up to Android 13 plain registerReceiver is used. Later versions go through
        // AndroidApiCompat, because Android 14 requires receivers of non-system broadcasts to
        // state whether they are exported.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wakeReceiver, wakeFilter);
        } else {
            AndroidApiCompat.registerServiceReceiver(this, wakeReceiver, wakeFilter);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        if (wakeReceiver == null) {
            return;
        }

        unregisterReceiver(wakeReceiver);
    }

    @Override
    public final void onTimeout(int startId) {
        super.onTimeout(startId);

        // The system calls onTimeout when a time-limited foreground service runs out and expects
        // the service to stop promptly.
        stopSelf(startId);
    }

    /**
     * Enters the foreground with the same id as ProtectedService and stops immediately after.
     */
    public static class InnerService extends Service {
        @Override
        public final IBinder onBind(Intent intent) {
            return null;
        }

        @Override
        public final int onStartCommand(Intent intent, int flags, int startId) {
            startForeground(-1001, new Notification());
            stopSelf();

            return super.onStartCommand(intent, flags, startId);
        }
    }

    // Without an ActivityManager the service is treated as running
    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        if (manager != null) {
            // Matches by fully qualified class name and checks at most 100 entries. From Android O
            // this call returns only the caller's own services, which is enough here.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(100)) {
                if (service.service.getClassName().equals(serviceName)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    /**
     * Starts the service if notifications are enabled and it is not running yet;
     * on Android 12+ only while the app is in the foreground.
     */
    public static void startKeepAliveService(Context context) {
        if (context == null) {
            return;
        }

        boolean isWorking = isServiceRunning(context, ProtectedService.class.getName());

        // An absent preference counts as enabled.
        if (context.getSharedPreferences("UserRecord", Context.MODE_PRIVATE).getBoolean("notificationStatus", true) && !isWorking) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                // Fills in this process's importance. Any level below IMPORTANCE_FOREGROUND
                // returns without starting, because Android 12 blocks foreground-service starts
                // from the background.
                ActivityManager.getMyMemoryState(info);
                if (info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return;
                }
            }

            Intent intent = new Intent(context, ProtectedService.class);

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From O the service has to be started as a foreground service, and it must
                    // then call startForeground, which onStartCommand does.
                    AndroidApiCompat.startForegroundServiceCompat(context, intent);
                } else {
                    context.startService(intent);
                }
            } catch (IllegalStateException | SecurityException e) {
                Bundle bundle = new Bundle();
                bundle.putString("log", String.valueOf(e));
                FirebaseAnalytics.getInstance(XicApp.instance).a(bundle, "custom_error");
            }
        }
    }
}
