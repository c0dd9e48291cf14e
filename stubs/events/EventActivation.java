// Stand-in for Facebook app events' activation guard: whether app activation was sent in this process.
package events;

public final class EventActivation {
    public static final EventActivation INSTANCE = new EventActivation();
    public static boolean activated;

    private EventActivation() {
    }
}
