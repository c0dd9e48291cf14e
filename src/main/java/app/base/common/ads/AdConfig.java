package app.base.common.ads;

/**
 * App-wide ad settings; hostRegion says which region's ad policy applies (unset until
 * AdStrategyInitializer runs).
 */
public final class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public HostRegion hostRegion;

    public enum HostRegion {
        ABROAD
    }
}
