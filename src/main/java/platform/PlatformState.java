package platform;

/**
 * The state of the platform the SDK runs on.
 */
public final class PlatformState {
}
