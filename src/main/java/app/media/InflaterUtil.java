package app.media;

import android.os.Build;

/**
 * Platform facts the media code branches on.
 */
public final class InflaterUtil {

    /**
     * The device's API level, read once.
     */
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private InflaterUtil() {
    }
}
