/*
 * A Runnable that delivers one event to a publisher when it runs.
 */
package ads.bridge;

/** Hands one event to the publisher that a filter routed it to. */
public class DispatchEventTask implements Runnable {
    public interface Publisher {
        void publish(AnalyticsEvent event);
    }

    private final Object publisher;
    private final AnalyticsEvent event;

    public DispatchEventTask(Object publisher, AnalyticsEvent event) {
        this.publisher = publisher;
        this.event = event;
    }

    @Override
    public void run() {
        // The publisher is untyped: anything that isn't a Publisher, null included, makes the run
        // do nothing, and the event is dropped.
        if (publisher instanceof Publisher) {
            ((Publisher) publisher).publish(event);
        }
    }
}
