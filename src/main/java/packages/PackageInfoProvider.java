/*
 * Wraps a PackageManager to read package info, taking the flags argument first.
 */
package packages;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Reads package information through the context's package manager.
 */
public final class PackageInfoProvider {
    public final PackageManager packageManager;

    public PackageInfoProvider(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /** Null when the context has no package manager. */
    public static PackageInfoProvider get(Context context) {
        PackageManager pm = context.getPackageManager();
        // Returns null rather than a wrapper around a null manager, so callers must check.
        return pm == null ? null : new PackageInfoProvider(pm);
    }

    public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        // Swaps the argument order for PackageManager; an unknown package throws
        // NameNotFoundException.
        return packageManager.getPackageInfo(packageName, flags);
    }
}
