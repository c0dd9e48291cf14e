/*
 * Both fields are typed Object, so callers must cast them.
 */
package tracking;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Sends analytics events from its own thread, as its config allows. */
public class EventsTracker {
    public Object config;
    public Object executor;

    public EventsTracker(TrackerConfig config) {
        this.config = config;
        // Without a caller's executor, a private single-thread executor is created, so its tasks
        // run one at a time in submission order.
        this.executor = Executors.newSingleThreadExecutor();
    }

    public EventsTracker(TrackerConfig config, ExecutorService executor) {
        this.config = config;
        this.executor = executor;
    }
}
