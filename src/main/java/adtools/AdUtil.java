package adtools;

import android.os.Handler;
import android.os.Looper;

public final class AdUtil {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AdUtil() {
    }
}
