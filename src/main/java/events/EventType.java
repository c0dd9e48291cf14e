/*
 * Pairs a numeric event id with its name; both are final.
 */
package events;

/** An ad unit analytics event: its numeric id and name. */
public class EventType {
    public final int eventId;
    public final String eventName;

    public EventType(int eventId, String eventName) {
        this.eventId = eventId;
        this.eventName = eventName;
    }
}
