/*
 * Declares one callback, notifyTimeout, for a wait that ran out of time.
 */
package inject;

/**
 * Told when a wait ran out of time.
 */
public interface TimeoutListener {
    void notifyTimeout();
}
