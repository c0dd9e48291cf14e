/*
 * Builds EventStamps from SystemClock.elapsedRealtime and a media period id, and records each sent
 * event with its stamp and flag in sent, in call order. QueueState keeps the current and reading
 * period ids in volatile fields, so updates from another thread are seen when currentEvent reads
 * currentKey. A currentKey that was never set gives a stamp with a null period.
 */
package events;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import source.MediaPeriodId;

/**
 * Stamps the player's analytics events with the media period they belong to and keeps them in order.
 */
public final class EventCollector {
    /** The periods being played (currentKey) and read ahead (readingKey). */
    public static final class QueueState {
        public volatile MediaPeriodId currentKey;
        public volatile MediaPeriodId readingKey;
    }

    /** One sent event: its stamp, its flag and the event. */
    public static final class Sent {
        public final EventStamp stamp;
        public final int eventFlag;
        public final Object event;

        Sent(EventStamp stamp, int eventFlag, Object event) {
            this.stamp = stamp;
            this.eventFlag = eventFlag;
            this.event = event;
        }
    }

    public final QueueState state = new QueueState();
    public final List<Sent> sent = new ArrayList<>();

    public EventStamp buildEvent(MediaPeriodId key) {
        return new EventStamp(SystemClock.elapsedRealtime(), key);
    }

    public EventStamp currentEvent() {
        return buildEvent(state.currentKey);
    }

    /**
     * Synchronized on this collector, so concurrent senders append to the ArrayList one at a time.
     */
    public synchronized void send(EventStamp stamp, int eventFlag, Object event) {
        sent.add(new Sent(stamp, eventFlag, event));
    }
}
