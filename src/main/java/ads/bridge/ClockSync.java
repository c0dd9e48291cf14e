/*
 * Shifts event timestamps in JSON objects by a clock offset, choosing between serverOffset and the
 * fallback lastOffset. The constructor queues a sync task on the shared background handler, and
 * trySync refuses events while synced is still null. adjustTimestamps makes the offset choice
 * once, then passes it to adjustOffset and adjustNested so that every time in one event moves by
 * the same amount.
 */
package ads.bridge;

import android.os.Handler;

import com.ironsource.adqualitysdk.sdk.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClockSync {
    public static final String errorTag = StringFog.decrypt("", "");
    public long startTime;
    public long endTime;
    public long serverOffset;
    public long lastOffset;
    /**
     * Null means no sync result is known yet. adjustTimestamps unboxes this value, so it must be
     * non-null before that method runs.
     */
    public Boolean synced;
    public final int sourceType;

    public ClockSync(int type) {
        synced = null;
        sourceType = type;

        ConfigStore2 config = ConfigFactory.getInstance();

        ClockSyncRunnable clockSync = new ClockSyncRunnable(0, this);

        Handler handler = config.backgroundHandler;
        // With no background handler, no sync task is queued here.
        if (handler != null) {
            handler.post(new ClockSyncTask(config, clockSync));
        }
    }

    public final void adjustTimestamps(JSONObject eventJson) {
        try {

            long timeStamp;
            // Adjust event timestamp
            boolean isServerTime = false;
            // An event whose source type differs from this instance's is checked against the
            // measured span before the server offset is trusted. A missing source type counts as
            // 1.
            if (eventJson.optInt(StringFog.decrypt("", ""), 1) != sourceType) {
                long serverTimeEst = eventJson.optLong(StringFog.decrypt("", "")) - eventJson.optLong(StringFog.decrypt("", ""));
                // Allows a drift of 10 between the local span and the event's own span. For
                // example, start 100 and end 150 with an event span of 45 gives |50 - 45| = 5, so
                // serverOffset is used. An event span of 30 gives 20, so lastOffset is used
                // instead.
                if (Math.abs(endTime - startTime - serverTimeEst) > 10) {
                    timeStamp = eventJson.optLong(StringFog.decrypt("", "")) + lastOffset;
                    eventJson.put(StringFog.decrypt("", ""), lastOffset);

                } else {
                    timeStamp = eventJson.optLong(StringFog.decrypt("", "")) + serverOffset;
                    isServerTime = true;
                    eventJson.put(StringFog.decrypt("", ""), serverOffset);
                }
            } else {
                timeStamp = eventJson.optLong(StringFog.decrypt("", "")) + serverOffset;
                isServerTime = true;
                eventJson.put(StringFog.decrypt("", ""), serverOffset);
            }

            eventJson.put(TimeKeys.timestamp, timeStamp);

            // The extra flag is written only when synced is false.
            if (!synced) {
                eventJson.put(StringFog.decrypt("", ""), false);
            }

            adjustOffset(eventJson, isServerTime);
            adjustNested(eventJson, isServerTime);
        } catch (JSONException ignored) {

        }
    }

    public final void adjustOffset(JSONObject eventJson, boolean isServerTime) {
        if (eventJson.has(StringFog.decrypt("", ""))) {
            // Uses the same kind of offset as the main timestamp, so the event's times stay
            // consistent with each other.
            long ts = (isServerTime ? eventJson.optLong(StringFog.decrypt("", "")) + serverOffset : eventJson.optLong(StringFog.decrypt("", "")) + lastOffset);
            try {
                eventJson.put(StringFog.decrypt("", ""), ts);
            } catch (JSONException ignored) {
            }
        }
    }

    public final void adjustNested(JSONObject root, boolean isServerTime) {
        try {
            JSONObject inner = root.optJSONObject(StringFog.decrypt("", ""));
            if (inner != null) {
                Long st = null;
                if (isServerTime) {
                    // A zero or missing nested time is left as it is rather than replaced by the
                    // bare offset.
                    if (inner.optLong(StringFog.decrypt("", "")) > 0) {
                        st = inner.optLong(StringFog.decrypt("", "")) + serverOffset;
                    }
                } else {
                    if (inner.optLong(StringFog.decrypt("", "")) > 0) {
                        st = inner.optLong(StringFog.decrypt("", "")) + lastOffset;
                    }
                }
                if (st != null) {
                    inner.put(StringFog.decrypt("", ""), st);
                }
            }
        } catch (JSONException ignored) {
        }
    }

    public final boolean trySync(JSONObject data) {
        // Returns false, adjusting nothing, when the event already has either marker key or when
        // synced is still null.
        if (!data.has(StringFog.decrypt("", "")) &&
                !data.has(StringFog.decrypt("", "")) &&
                synced != null ) {
            try {
                adjustTimestamps(data);
                return true;
            } catch (Exception e) {
                String message = StringFog.decrypt("", "");
                ArgUtils.logException(e, errorTag, false, message);
                return false;
            }
        } else {
            return false;
        }
    }

}
