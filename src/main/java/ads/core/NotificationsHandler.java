package ads.core;

/**
 * Sends a demand source's generic notifications.
 */
public interface NotificationsHandler {
}
