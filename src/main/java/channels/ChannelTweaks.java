/*
 * Removes a given notification channel from any group by setting its group to null.
 */
package channels;

import android.app.NotificationChannel;

/**
 * The keep-alive channel belongs to no channel group.
 */
public final class ChannelTweaks {
    public static void applyGroup(NotificationChannel channel) {
        channel.setGroup(null);
    }
}
