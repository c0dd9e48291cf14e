/*
 * The device API level, read once when the class loads.
 */
package media3util;

import android.os.Build;

/** The device's SDK level. */
public final class SdkInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private SdkInfo() {
    }
}
