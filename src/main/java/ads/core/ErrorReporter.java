/*
 * Maps ad formats to event names and turns a caught throwable into a logged error plus a tracked
 * event.
 */
package ads.core;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ads.format.AdFormat2;
import app.logging.LogTag;
import app.logging.Logger2;
import lazy.AdConfig2;
import events.FeatureFlags;

public abstract class ErrorReporter
{

    public static final int NONE;

    static
    {
        NONE = 0;
        new HashMap();
    }

    /**
     * Any format outside the four listed maps to the empty string.
     */
    public static String formatName(AdFormat2 adformat2)
    {
        switch (adformat2) {
            case REWARDED: return "rewarded";
            case INTERSTITIAL: return "interstitial";
            case BANNER: return "banner";
            case NATIVE_AD: return "nativeAd";
            default: return "";
        }
    }

    public static void reportError(Throwable throwable)
    {
        Logger2.getInstance().writeThrowable(6, "SafeRunnable", throwable);
        JSONObject obj = new JSONObject();
        try
        {
            // With org.json, putting a null message removes the key, so the event then carries no
            // reason.
            obj.put("reason", throwable.getMessage());
        }
        catch(JSONException jsonexception)
        {
            AdLogging.logger.logException(jsonexception);
            LogTag.INTERNAL.logWarning(jsonexception.toString());
        }
        InstancePosition position = InstancePosition.FIRST_INSTANCE;
        // The reason is merged into the base data, and the result is queued and sent as event
        // 80072 through the configured tracker.
        JSONObject merged = MediationUtils.mergeJson(FeatureFlags.buildBaseData(1, false, false), obj);
        EventRecord eventrecord = new EventRecord(80072, merged);
        AdConfig2 adConfig = ServiceLocator.defaultConfig;
        AdEventHandler.getConfig().getEventTracker().enqueueAndSend(eventrecord);
    }

}
