/*
 * Builds and sends sampled, de-duplicated analytics events. sendEvent records the key pair and
 * then drops the event by random draw unless the draw falls under the sample rate. A kept event
 * becomes a JSON object, each registered observer may add fields to it, and the result goes to the
 * sender.
 */
package ads.bridge;

import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.store.StateStore;
import app.wrapper.TypedHolder;

public final class EventReporter {
    public static final String logTag = StringFog.decrypt("", "");
    public static final String eventKeyG = StringFog.decrypt("", "");
    public static final String eventKeyH = StringFog.decrypt("", "");
    public static final String eventKeyI = StringFog.decrypt("", "");
    public static final String eventKeyJ = StringFog.decrypt("", "");
    public static final String eventKeyK = StringFog.decrypt("", "");
    public static final String eventKeyL = StringFog.decrypt("", "");
    public static final String eventKeyM = StringFog.decrypt("", "");
    /**
     * Holds registered JsonFetcher instances, each of which may return extra fields to merge into
     * every outgoing event.
     */
    public final HashSet observers;
    public final EventSender sender;
    public TypedHolder config;
    /**
     * Holds the eventData and stepId pairs already seen, read and written only under its own
     * monitor in sendEvent.
     */
    public final HashSet sentKeys;
    public final Handler handler;

    public EventReporter(Handler bgHandler, EventSender es) {
        observers = new HashSet<>();
        sentKeys = new HashSet<>();
        sender = es;
        handler = bgHandler;
    }

    /**
     * Returns a percentage. It is 100 when full sampling is forced; otherwise it is the stored
     * setting, which defaults to 5.0, so about one event in twenty passes.
     */
    public static double getSampleRate() {
        if (!ConfigFactory.getInstance().forceFullSampling) {
            StateStore store = ConfigFactory.getInstance();
            JSONObject settings;
            synchronized (store) {
                settings = (JSONObject) store.content;
            }
            return settings.optDouble(StringFog.decrypt("", ""), 5.0);
        }
        return 100.0;
    }

    /**
     * Sends the event, sampled by {@link #getSampleRate()}. An event already sent for the same
     * key pair is skipped unless {@code isBid} is set or repeats are allowed.
     */
    public final void sendEvent(String eventKey, String stepId, String eventData, String errorStr, JSONObject extraProps, boolean isBid) {
        synchronized (sentKeys) {
            String a = eventData + StringFog.decrypt("", "") + stepId;
            // The pair is recorded before sampling, so a pair that lost the random draw is still
            // treated as already sent on its next call.
            if (sentKeys.contains(a) && !isBid && !ConfigFactory.getInstance().isRepeatAllowed()) {
                return;
            }
            sentKeys.add(a);
        }

        // Draws a value in [0, 100). With a rate of 5.0, draws from 0 to 4.99 send the event and
        // draws of 5 or more drop it.
        double v = Math.random() * 100.0;
        if (v >= getSampleRate()) {
            DebugLog.logDebug(logTag, StringFog.decrypt("", ""));
            return;
        }

        JSONObject eventJson = new JSONObject();

        try {
            eventJson.put(StringFog.decrypt("", ""), eventKey);
            eventJson.put(StringFog.decrypt("", ""), stepId);
            eventJson.put(StringFog.decrypt("", ""), eventData);

            if (!TextUtils.isEmpty(errorStr)) {
                eventJson.put(StringFog.decrypt("", ""), errorStr);
            }

            if (extraProps != null) {
                JsonMerger.merge(eventJson, extraProps, false);
            }
        } catch (JSONException e) {
            DebugLog.logErrorDetailed(EventSender.TAG, EventSender.TAG, StringFog.decrypt("", ""), e, null, false);
        }

        String key = StringFog.decrypt("", "");
        // Iterates over a copy of the observer set, so changes made to it during the loop do not
        // disturb the iteration. A null result adds nothing.
        for (Iterator iterator = new HashSet<>(observers).iterator(); iterator.hasNext(); ) {
            JsonFetcher fetcher = (JsonFetcher) iterator.next();
            JSONObject result = fetcher.fetch(key, eventJson);
            if (result != null) {
                JsonMerger.merge(eventJson, result, false);
            }
        }

        sender.send(StringFog.decrypt("", ""), eventJson, null, null);
    }

}
