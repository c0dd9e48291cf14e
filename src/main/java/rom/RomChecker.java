/*
 * Compares Build.MANUFACTURER, ignoring case, with fixed manufacturer names once, during class
 * initialization, and keeps the answers in four flags; isVendorRom is true when any flag is set.
 */
package rom;

import android.os.Build;

/**
 * The vendor of the device's system, read from Build.MANUFACTURER.
 */
public final class RomChecker {

    public static final boolean isVivo = "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    /**
     * Several manufacturer names feed one flag; an unlisted or null manufacturer leaves every flag
     * false.
     */
    public static final boolean isColorOs = "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "realme".equalsIgnoreCase(Build.MANUFACTURER) || "oneplus".equalsIgnoreCase(Build.MANUFACTURER);
    public static final boolean isMiui = "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    public static final boolean isEmui = "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);

    private RomChecker() {
    }

    // A system whose vendor limits background work and notifications.
    public static boolean isVendorRom() {
        return isVivo || isColorOs || isMiui || isEmui;
    }
}
