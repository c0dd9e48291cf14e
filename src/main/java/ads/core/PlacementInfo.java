package ads.core;

/**
 * The default placement of one ad unit's configuration.
 */
public final class PlacementInfo {
}
