/*
 * Reads per-event-type settings from one private preferences file. Each setting's key is the event
 * type followed by a fixed suffix; each load method reads that key, and code lists are parsed from
 * their stored text. The loads are static synchronized, so they share the class lock and never run
 * at the same time. A missing value comes back as null, except the formatter type, which falls
 * back to the default the caller passes.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import java.util.ArrayList;

/** Per event type settings of the event senders, kept in the mediation preferences. */
public final class FeatureFlags {
    public static final String PREFERENCES = "Mediation_Shared_Preferences";

    private FeatureFlags() {}

    /**
     * Keys are plain concatenation, so event type "t" gives "t_formatter_type"; the other key
     * builders follow the same pattern.
     */
    public static String formatterTypeKey(String eventType) {
        return eventType + "_formatter_type";
    }

    public static String eventsUrlKey(String eventType) {
        return eventType + "_events_url";
    }

    public static String triggerEventsKey(String eventType) {
        return eventType + "_trigger_events";
    }

    public static String optOutEventsKey(String eventType) {
        return eventType + "_opt_out_events";
    }

    public static String optInEventsKey(String eventType) {
        return eventType + "_opt_in_events";
    }

    public static String nonConnectivityEventsKey(String eventType) {
        return eventType + "_non_connectivity_events";
    }

    public static synchronized String loadFormatterType(Context context, String eventType, String defaultType) {
        return prefs(context).getString(formatterTypeKey(eventType), defaultType);
    }

    public static synchronized String loadEventsUrl(Context context, String eventType) {
        return prefs(context).getString(eventsUrlKey(eventType), null);
    }

    public static synchronized int[] loadTriggerEvents(Context context, String eventType) {
        return parseCodes(prefs(context).getString(triggerEventsKey(eventType), null));
    }

    public static synchronized int[] loadOptOutEvents(Context context, String eventType) {
        return parseCodes(prefs(context).getString(optOutEventsKey(eventType), null));
    }

    public static synchronized int[] loadOptInEvents(Context context, String eventType) {
        return parseCodes(prefs(context).getString(optInEventsKey(eventType), null));
    }

    public static synchronized int[] loadNonConnectivityEvents(Context context, String eventType) {
        return parseCodes(prefs(context).getString(nonConnectivityEventsKey(eventType), null));
    }

    /**
     * Each call asks the context for the file by name in private mode, so only this app can read
     * it.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** Reads a comma terminated list of event codes; null when nothing was stored. */
    private static int[] parseCodes(String stored) {
        // Null and empty text both give null; text that holds no valid code gives an empty array
        // instead.
        if (TextUtils.isEmpty(stored)) return null;
        ArrayList<Integer> codes = new ArrayList<>();
        // split drops trailing empty strings, so "3,7,x,,12," gives the parts 3, 7, x, an empty
        // one and 12, and the result is [3, 7, 12].
        for (String part : stored.split(",")) {
            String trimmed = part.trim();
            if (trimmed.isEmpty()) continue;
            try {
                codes.add(Integer.parseInt(trimmed));
            } catch (NumberFormatException ignored) {
                // a code that is not a number is skipped
            }
        }
        // The boxed codes are copied into a primitive array, in stored order.
        int[] result = new int[codes.size()];
        for (int i = 0; i < result.length; i++) result[i] = codes.get(i);
        return result;
    }
}
