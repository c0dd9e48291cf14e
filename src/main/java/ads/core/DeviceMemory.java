/*
 * Reads a fresh memory snapshot from the activity service on each call.
 */
package ads.core;

import android.app.ActivityManager;
import android.content.Context;

/** Device state read for ad requests. */
public final class DeviceMemory {
    private DeviceMemory() {
    }

    /** The current memory info, or null when it cannot be read. */
    public static ActivityManager.MemoryInfo memoryInfo(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A missing service gives null rather than a failure.
            if (manager == null) {
                return null;
            }
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
