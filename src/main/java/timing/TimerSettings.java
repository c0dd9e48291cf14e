/*
 * Mutable pair; callers synchronize on whatever object is stored in lock.
 */
package timing;

/**
 * A timer's duration in milliseconds and the lock its state changes under.
 */
public final class TimerSettings {
    public Object lock;
    public long duration;
}
