/*
 * Wraps an event for time-ordered queues, with a session id that can be set after construction
 * behind synchronized accessors.
 */
package ads.bridge;

/** An event waiting to be sent, oldest first, with the session it belongs to. */
public class QueuedEvent implements Comparable<QueuedEvent> {
    public final AnalyticsEvent event;
    private String sessionId;

    public QueuedEvent(AnalyticsEvent event) {
        this.event = event;
    }

    public synchronized String sessionId() {
        return sessionId;
    }

    public synchronized void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int compareTo(QueuedEvent other) {
        // Earlier timestamps sort first: 100 against 200 gives -1; equal timestamps give 0, which
        // leaves their order open.
        return Long.compare(event.timestamp, other.event.timestamp);
    }
}
