/*
 * Builds a mail compose intent for feedback. The subject is the app label plus Feedback, and the
 * body begins with two blank lines, then the app label and version, the device maker and model,
 * and the Android release with its API level. NEW_TASK lets the intent start from any context, and
 * nothing happens when no mail app can take it.
 */
package app.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

/**
 * Opens the user's mail app with a feedback message that names the app version and the device.
 */
public final class ContextHelper {

    private ContextHelper() {
    }

    public static void sendFeedback(Context context) {
        // A null context returns at once, and no intent is built.
        if (context == null) {
            return;
        }
        // Stays empty when the package lookup fails, so the body shows the label without a
        // version.
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        String appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        String body = "\n\n" + appName + " " + version + "\n" + Build.MANUFACTURER + " " + Build.MODEL
                + "\nAndroid " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
        // ACTION_SENDTO with a bare mailto: uri is matched only by mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, appName + " Feedback");
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // Required when context is not an activity, because starting an activity from a
        // non-activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The exception is swallowed, so on a device with no mail app the click does nothing
            // visible.
            e.getMessage();
        }
    }
}
