/*
 * Keeps the behaviour in a volatile static field that defaults to 1, so a change made on any
 * thread is seen by the next flushBehavior call.
 */
package settings;

/**
 * App event settings: the flush behaviour is 1 (flush automatically) or 2 (only when asked).
 */
public final class EventSettings {
    public static volatile int behavior = 1;

    private EventSettings() {
    }

    public static int flushBehavior() {
        return behavior;
    }
}
