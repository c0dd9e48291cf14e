/*
 * Builds one JSON upload text from a batch of EventRecords and general properties: the properties
 * are copied first, then adUnit and an events array are added.
 */
package ads.core;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.formatters.EventFormatter;
import app.logging.LogTag;

/**
 * Kind 0 is the "ironbeast" format, any other kind "outcome". Both send the general properties
 * with every event's id, time and properties in "events"; ironbeast sends that object as text in
 * "data".
 */
public final class DefaultEventFormatter extends EventFormatter {
    public final int adUnit;
    public final int kind;

    public DefaultEventFormatter(int adUnit, int kind) {
        this.adUnit = adUnit;
        this.kind = kind;
    }

    @Override
    public String getFormatterType() {
        return kind == 0 ? "ironbeast" : "outcome";
    }

    /**
     * No events server is configured here, so the default is empty.
     */
    @Override
    public String defaultEventsUrl() {
        return "";
    }

    /**
     * A property that cannot be written is logged and the batch is formatted without it.
     */
    @Override
    public String format(ArrayList<EventRecord> events, JSONObject generalProperties) {
        JSONObject body = new JSONObject();
        try {
            Iterator<String> keys = generalProperties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                body.put(key, generalProperties.opt(key));
            }
            // Written after the general properties, so it replaces any general property also named
            // adUnit.
            body.put("adUnit", adUnit);
            JSONArray array = new JSONArray();
            for (EventRecord event : events) {
                // Reparsing the text gives a copy, so adding eventId and timestamp leaves the
                // record's own data unchanged; those two replace same-named keys in the copy.
                JSONObject item = new JSONObject(event.data.toString());
                item.put("eventId", event.eventId);
                item.put("timestamp", event.timestamp);
                array.put(item);
            }
            // An empty batch gives events: [].
            body.put("events", array);
            if (kind == 0) {
                // For kind 0 the body becomes a string, so it is escaped once more inside data.
                return new JSONObject().put("data", body.toString()).toString();
            }
        } catch (JSONException e) {
            LogTag.INTERNAL.logWarning(e.toString());
        }
        // After a JSONException the body is returned as built so far, without the kind-0 wrapping.
        return body.toString();
    }
}
