/*
 * Static wrapper over ActivityCompat.requestPermissions; the user's answer arrives in the
 * activity's onRequestPermissionsResult with the same request code.
 */
package activitycompat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks the user for runtime permissions. */
public final class PermissionRequest {
    private PermissionRequest() {
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
