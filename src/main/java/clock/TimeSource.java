package clock;

/** Source of the current time for settings expiry. */
public interface TimeSource {
}
