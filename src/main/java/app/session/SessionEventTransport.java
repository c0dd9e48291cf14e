package app.session;

/**
 * Transport that session events are logged to.
 */
public interface SessionEventTransport {
}
