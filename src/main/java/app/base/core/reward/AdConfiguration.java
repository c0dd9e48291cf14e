package app.base.core.reward;

/**
 * Which ad network serves the ads of the ad module. Rewarded ads and banners are only served by
 * AppLovin MAX.
 */
public final class AdConfiguration {
    public static final AdConfiguration current = new AdConfiguration();

    public AdType activeType = AdType.MAX;

    public enum AdType {
        ADMOB,
        MAX
    }
}
