/*
 * Builds a fresh JSONObject on every call. Every entry of the shared store's snapshot goes in
 * first, then device fields from Build and Locale, then the package name and screen size when a
 * context is given.
 */
package sdk;

import android.content.Context;
import android.os.Build;
import java.util.Locale;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/** The device data of a request: what the shared store holds, with the device's make, model and OS. */
public final class DeviceInfoCollector {
    public static final DeviceInfoCollector shared = new DeviceInfoCollector();

    public JSONObject collect(Context context) throws JSONException {
        JSONObject data = new JSONObject();
        // Store entries go in first, so a store key such as make or model is overwritten by the
        // device value below.
        for (Map.Entry<String, Object> entry : SharedStore.shared.snapshot().entrySet()) {
            data.put(entry.getKey(), entry.getValue());
        }
        data.put("make", Build.MANUFACTURER);
        data.put("model", Build.MODEL);
        data.put("os", "android");
        data.put("osv", Build.VERSION.RELEASE);
        data.put("apilvl", Build.VERSION.SDK_INT);
        data.put("lang", Locale.getDefault().getLanguage());
        // A null context still yields the Build and locale fields, only without the package name
        // and screen size.
        if (context != null) {
            data.put("apor", context.getPackageName());
            data.put("scrnw", context.getResources().getDisplayMetrics().widthPixels);
            data.put("scrnh", context.getResources().getDisplayMetrics().heightPixels);
        }
        return data;
    }
}
