/*
 * Builds a new JSON object on each call, with the OS, the OS version, the device model and the
 * package name.
 */
package ads.bridge;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The device and app facts sent with a config request. */
public final class EnvironmentInfo {
    private EnvironmentInfo() {
    }

    public static JSONObject read(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("os", "android");
            // SDK_INT is stored as an integer API level, not the release string.
            info.put("osVersion", Build.VERSION.SDK_INT);
            info.put("model", Build.MODEL);
            // context must not be null; any Context works, because only the package name is read.
            info.put("bundleId", context.getPackageName());
        } catch (JSONException ignored) {
            // keys are never null here
        }
        return info;
    }
}
