// Stand-in for Facebook's obfuscated g0_2: outlined NotificationChannel setters that make the
// keep-alive channel silent.
package com.facebook.internal;

import android.app.Notification;
import android.app.NotificationChannel;

public final class g0_2 {
    private g0_2() {
    }

    public static void o(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void A(NotificationChannel channel) {
        channel.setShowBadge(false);
    }

    public static void B(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void C(NotificationChannel channel) {
        channel.setSound(null, null);
    }

    public static void D(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
    }
}
