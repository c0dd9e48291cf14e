/*
 * Delivery means calling invoke once for each listener object.
 */
package util;

/**
 * An event that is delivered by calling each listener.
 */
public interface ListenerEvent {
    void invoke(Object listener);
}
