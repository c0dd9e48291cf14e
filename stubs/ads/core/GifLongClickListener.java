// Stand-in for the ad SDK's experiments (EP) service: its settings come from the SDK's server config, which nothing here fetches.
package ads.core;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONObject;

public final class GifLongClickListener {
    private final JSONObject settings = new JSONObject();

    // Whether each bridge API runs on a background thread, read once from the settings.
    public final Lazy<Boolean> firstFlag = flag("shouldRunOnBackgroundThreadDeviceStatus");
    public final Lazy<Boolean> secondFlag = flag("shouldRunOnBackgroundThreadSharedSignals");
    public final Lazy<Boolean> thirdFlag = flag("shouldRunOnBackgroundThreadDeleteFolder");
    public final Lazy<Boolean> fourthFlag = flag("shouldRunOnBackgroundThreadDeleteFile");
    public final Lazy<Boolean> fifthFlag = flag("shouldRunOnBackgroundThreadCachedFiles");
    public final Lazy<Boolean> sixthFlag = flag("shouldRunOnBackgroundThreadPermissions");
    public final Lazy<Boolean> seventhFlag = flag("shouldRunOnBackgroundThreadDeviceData");
    public final Lazy<Boolean> eighthFlag = flag("shouldRunOnBackgroundThreadIabToken");
    public final Lazy<Boolean> ninthFlag = flag("shouldRunOnBackgroundThreadAdView");

    public JSONObject getSettings() {
        return settings;
    }

    private Lazy<Boolean> flag(String key) {
        return LazyKt.lazy(() -> settings.optBoolean(key, false));
    }
}
