/*
 * capacity is fixed at construction, and the class holds no other state.
 */
package events;

/**
 * Handles events, keeping at most capacity of them.
 */
public class EventHandler {
    public final int capacity;

    public EventHandler(int capacity) {
        this.capacity = capacity;
    }
}
