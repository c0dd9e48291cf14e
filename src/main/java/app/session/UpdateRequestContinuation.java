/*
 * Immutable pairing of a session event's type with the application info sent alongside it.
 */
package app.session;

/** A session event as it is sent: its type and the application it comes from. */
public final class UpdateRequestContinuation {
    public final String eventType;
    public final ApplicationInfo2 applicationInfo;

    public UpdateRequestContinuation(String eventType, ApplicationInfo2 applicationInfo) {
        this.eventType = eventType;
        this.applicationInfo = applicationInfo;
    }
}
