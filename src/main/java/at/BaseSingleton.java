/*
 * Builds an ordered string map from an action and its pairs, and passes it to a sink.
 */
package at;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sends a named event with its key/value pairs to an event sink; also the base of result values
 * such as ErrorResult.
 */
public abstract class BaseSingleton {

    protected BaseSingleton() {
    }

    /**
     * The event map holds "action" and then the pairs in order; a null sink drops the event.
     */
    public static void sendEvent(EventSink sink, String action, Pair[] pairs) {
        if (sink == null) {
            return;
        }
        Map<String, String> event = new LinkedHashMap<>();
        event.put("action", action);
        for (Pair pair : pairs) {
            // Each pair's first and second must be strings or null. A later pair with the same key
            // overwrites an earlier one, and that includes "action".
            event.put((String) pair.first, (String) pair.second);
        }
        sink.send(event);
    }

    public interface EventSink {
        void send(Map<String, String> event);
    }
}
