/*
 * Checks a permission for this process's own pid and uid through the context, so the result shows
 * what this app holds, not what a caller holds.
 */
package app.permission;

import android.content.Context;
import android.os.Process;

/**
 * Checks whether this process holds a permission.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED. */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
