/*
 * Wraps the framework shortcut builder calls behind one version check. ensureApi throws
 * UnsupportedOperationException below API 26. newBuilder and setActivity check nothing themselves,
 * so ensureApi is the only guard here.
 */
package shortcut;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.os.Build;

/**
 * Framework shortcut calls for API 26+, where pinned shortcuts exist.
 */
public final class ShortcutCompat {
    public static void ensureApi() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new UnsupportedOperationException("Pinned shortcuts need API 26");
        }
    }

    public static ShortcutInfo.Builder newBuilder(Context context, String id) {
        return new ShortcutInfo.Builder(context, id);
    }

    public static void setActivity(ShortcutInfo.Builder builder, ComponentName activity) {
        builder.setActivity(activity);
    }
}
