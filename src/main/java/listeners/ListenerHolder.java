/*
 * Volatile, so a listener set on one thread is seen by other threads without a lock; it stays null
 * until set.
 */
package listeners;

/**
 * Holds the listener that events are passed to, if any.
 */
public final class ListenerHolder {
    public volatile Object listener;
}
