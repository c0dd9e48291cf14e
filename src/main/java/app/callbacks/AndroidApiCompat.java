/*
 * Groups one-line static wrappers around Android platform calls so callers reach them through one
 * class: configuration color mode, foreground service start, font variation settings, non-exported
 * receiver registration, notification channels, storage stats and job constraints. Apart from the
 * empty noOp and the java.time conversion, each method makes exactly one framework call with the
 * arguments it is given and keeps no state. The channel helpers fix the importance level: low for
 * the general and Play channels, high for the availability channel.
 */
package app.callbacks;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.storage.StorageManager;
import android.text.TextPaint;

import io.beldato.xiconchanger.service.ProtectedService;

import java.io.IOException;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;

public abstract class AndroidApiCompat {
    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void noOp() {
    }

    public static void setColorMode(Configuration config, int mode) {
        config.colorMode = mode;
    }

    public static void startForegroundServiceCompat(Context ctx, Intent i) {
        ctx.startForegroundService(i);
    }

    public static void setFontVariation(TextPaint paint, String opt) {
        paint.setFontVariationSettings(opt);
    }

    public static void clearFontVariation(TextPaint paint) {
        // Passing null removes the settings applied earlier through setFontVariation.
        paint.setFontVariationSettings(null);
    }

    public static void registerServiceReceiver(ProtectedService svc, BroadcastReceiver rec, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED stops the receiver from getting broadcasts sent by other apps.
        svc.registerReceiver(rec, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static NotificationChannel createNotificationChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }

    public static OffsetDateTime toOffsetDateTimeUtc(Instant instant) {
        // Keeps the same instant and attaches the zero UTC offset, so the device time zone plays
        // no part.
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static StorageStats queryStorageStats(StorageStatsManager ssm, int uid) throws IOException {
        // UUID_DEFAULT selects the primary shared storage volume; an IOException from the
        // framework is passed on to the caller.
        return ssm.queryStatsForUid(StorageManager.UUID_DEFAULT, uid);
    }

    public static NotificationChannel createGooglePlayChannel(String id) {
        // The channel name is fixed text, not a string supplied by the caller.
        return new NotificationChannel(id, "Google Play", NotificationManager.IMPORTANCE_LOW);
    }

    public static void setStorageNotLow(JobInfo.Builder builder, boolean flag) {
        builder.setRequiresStorageNotLow(flag);
    }

    public static void setBatteryNotLow(JobInfo.Builder builder, boolean flag) {
        builder.setRequiresBatteryNotLow(flag);
    }

    public static NotificationChannel createAvailabilityChannel(String name) {
        // Uses the same fixed id that getAvailabilityChannel looks up, so the two methods must
        // keep matching ids.
        return new NotificationChannel(
                "com.google.android.gms.availability",
                name,
                NotificationManager.IMPORTANCE_HIGH
        );
    }

    public static NotificationChannel getAvailabilityChannel(NotificationManager mgr) {
        // Returns null when no channel with that id has been created yet.
        return mgr.getNotificationChannel("com.google.android.gms.availability");
    }

}
