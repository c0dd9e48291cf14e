package publisher;

/**
 * Listener of a publisher's events.
 */
public interface PublisherListener {
}
