/*
 * Builds an AppItem through the context's PackageManager, passing label, package name, launch
 * activity class name and icon in that order.
 */
package entries;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.model.AppItem;

/**
 * Builds the list entry for an installed app: its label, icon and launcher activity; null when
 * the app has no launcher activity.
 */
public final class IconListEntry {
    private IconListEntry() {
    }

    public static AppItem create(Context context, ApplicationInfo info) {
        PackageManager pm = context.getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(info.packageName);
        // getLaunchIntentForPackage gives null for a package without a launcher entry, and the
        // component check keeps the getComponent calls below from failing.
        if (launch == null || launch.getComponent() == null) {
            return null;
        }
        return new AppItem(info.loadLabel(pm).toString(), info.packageName, launch.getComponent().getClassName(), info.loadIcon(pm));
    }
}
