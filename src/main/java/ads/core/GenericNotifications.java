package ads.core;

/**
 * The notification urls a demand source shares with every instance.
 */
public final class GenericNotifications {
}
