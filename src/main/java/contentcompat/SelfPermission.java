/*
 * Thin wrapper over ContextCompat's permission check that returns the raw result of the check.
 */
package contentcompat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Whether this app holds a permission: 0 granted, -1 denied. */
public final class SelfPermission {
    private SelfPermission() {
    }

    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
