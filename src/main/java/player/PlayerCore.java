/*
 * Joins the event collector passed in, a queue of flag and event pairs, and the current
 * PlayerState. currentState is volatile, so a state set on one thread is seen by reads on other
 * threads.
 */
package player;

import java.util.ArrayList;
import java.util.List;

import events.EventCollector;

/**
 * The player's shared parts: its analytics collector, its queued listener events and its state.
 */
public final class PlayerCore {
    /** Listener events queued by flag, to be delivered together. */
    public static final class ListenerQueue {
        public final List<Object[]> queued = new ArrayList<>();

        public synchronized void queueEvent(int eventFlag, Object event) {
            // Each entry is a two-element array: the flag boxed as an Integer at index 0 and the
            // event at index 1.
            queued.add(new Object[]{eventFlag, event});
        }
    }

    public final EventCollector events;
    public final ListenerQueue listeners = new ListenerQueue();
    public volatile PlayerState currentState;

    public PlayerCore(EventCollector events) {
        this.events = events;
    }
}
