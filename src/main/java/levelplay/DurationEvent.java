/*
 * An event parameter whose key is always "duration" and whose value is the boxed count of
 * milliseconds.
 */
package levelplay;

/**
 * How long something took, in milliseconds.
 */
public final class DurationEvent extends EventParam {
    public DurationEvent(long durationMillis) {
        super("duration", durationMillis);
    }
}
