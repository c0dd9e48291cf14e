/*
 * Shows a single-button alert over an activity through the shared instance. Pressing the button
 * dismisses the alert and, when asked, opens this app's details page in the system settings.
 */
package app.purchase;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Shows a one-button message; with openSettings the button leads to the app's system settings
 * page, where a permission can be turned on.
 */
public final class DialogHelper {
    public static final DialogHelper instance = new DialogHelper();

    private DialogHelper() {
    }

    public final void show(final Activity activity, String message, String button, final boolean openSettings) {
        // A dialog cannot be attached to a finishing or destroyed activity, so the call does
        // nothing in that case.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(button, (dialog, which) -> {
                    dialog.dismiss();
                    if (openSettings) {
                        // The package URI is built from the activity's own package name, which
                        // selects this app's settings page.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivity(intent);
                    }
                })
                .show();
    }
}
