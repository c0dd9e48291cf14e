/*
 * One shared instance holds an uploader that records each requested builder in order.
 * attemptNumber is ignored, and the list only grows.
 */
package dispatch;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands queued events to their backend. No backend is reachable here: requests are kept, sent nowhere.
 */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public final Uploader dispatcher = new Uploader();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public static final class Uploader {
        /**
         * dispatch adds under the uploader's lock, so readers should hold the same lock.
         */
        public final List<EventBuilder> requested = new ArrayList<>();

        public synchronized void dispatch(EventBuilder context, int attemptNumber) {
            requested.add(context);
        }
    }
}
