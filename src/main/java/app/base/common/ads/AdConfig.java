/*
 * One shared, mutable AdConfig whose hostRegion starts as ABROAD, the only region the enum
 * defines.
 */
package app.base.common.ads;

/**
 * App-wide ad settings; hostRegion says which region's ad policy applies: abroad, the AppLovin MAX
 * ads of the ad module (AdStrategyInitializer sets it at start).
 */
public final class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public HostRegion hostRegion = HostRegion.ABROAD;

    public enum HostRegion {
        ABROAD
    }
}
