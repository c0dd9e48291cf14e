/*
 * Collects the lookups made while building a shortcut: the trimmed label, whether the target is
 * this app, the target's launch activity and the home launcher's package. activityName is a
 * mutable static shared by all callers, and it serves as the fallback launch activity.
 */
package shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import androidx.core.content.pm.ShortcutManagerCompat;

import io.beldato.xiconchanger.XicApp;

/**
 * Shared pieces of a new shortcut: its label, its target and the launcher that will hold it.
 */
public final class ShortcutHelper {

    // The activity the shortcut being built opens; XicNavigationActivity reads it back.
    public static String activityName;

    private ShortcutHelper() {
    }

    public static String getLabel(String label) {
        // Null becomes the empty string, and for example "  Notes " becomes "Notes".
        return label == null ? "" : label.trim();
    }

    // This app's own shortcuts open it directly; others go through XicNavigationActivity.
    public static boolean isDirectLaunch(String packageName, String label) {
        // Returns false whenever the app instance is not set yet, whatever the package.
        return XicApp.instance != null && XicApp.instance.getPackageName().equals(packageName);
    }

    public static String getLaunchActivity(Context context, String packageName) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null && launch.getComponent() != null) {
            return launch.getComponent().getClassName();
        }
        // Reached when the package has no launch intent or its intent has no component; the result
        // is then whatever activityName last held, or null if it was never set.
        return activityName;
    }

    public static String getLauncherPackage(Context context) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = context.getPackageManager().resolveActivity(home, 0);
        return info == null || info.activityInfo == null ? "" : info.activityInfo.packageName;
    }

    // The default launcher takes no pinned shortcuts.
    public static boolean isLauncherRestricted() {
        // Also true while the app instance is not set, so nothing is pinned before it exists.
        return XicApp.instance == null || !ShortcutManagerCompat.isRequestPinShortcutSupported(XicApp.instance);
    }
}
