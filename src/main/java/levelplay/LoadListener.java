/*
 * Receives each load event together with the source that raised it.
 */
package levelplay;

import events.EventSource;
import payload.EventData;

/**
 * Told of events from an ad load.
 */
public interface LoadListener {
    void onEvent(EventSource source, EventData data);
}
