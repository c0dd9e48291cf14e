package events;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the events handed to it, at most capacity of them; the oldest go first.
 */
public class EventHandler {
    public final int capacity;
    public final List<Object> events = new ArrayList<>();

    public EventHandler(int capacity) {
        this.capacity = capacity;
    }

    public synchronized void handle(Object event) {
        if (events.size() >= capacity) {
            events.remove(0);
        }
        events.add(event);
    }
}
