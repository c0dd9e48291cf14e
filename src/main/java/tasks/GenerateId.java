package tasks;

import android.app.Notification;
import android.content.Context;

/**
 * Builds notifications on a channel (API 26 and up).
 */
public final class GenerateId {
    private GenerateId() {
    }

    public static Notification.Builder createBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
