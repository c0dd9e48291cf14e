// Stand-in for the ad SDK's config service (ServiceLocator.getConfig()) and its memory-info reader; no ad SDK exists here.
package ads.core;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfoProvider {

    /** The system's current memory state, or null without a context or an activity manager. */
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return null;
        }
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }
}
