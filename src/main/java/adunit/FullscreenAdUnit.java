package adunit;

import adconfig.AdUnitConfig;
import api.PublicAdFormat;
import sdk.AdControllerFactory;
import sdk.AdProvider;
import sdk.AdTools;
import sdk.SdkServices;
import sdk.SdkTaskFactory;

/** A full-screen ad unit (interstitial or rewarded) with everything it loads and shows through. */
public class FullscreenAdUnit {
    public final PublicAdFormat format;
    public final String adUnitId;
    public final AdUnitConfig config;
    public final AdTools adTools;
    public final AdControllerFactory adControllerFactory;
    public final SdkServices adUnitValidator;
    public final SdkTaskFactory taskFactory;
    public final AdProvider provider;
    public final SdkServices currentTimeProvider;

    public FullscreenAdUnit(PublicAdFormat format, String adUnitId, AdUnitConfig config, AdTools adTools,
            AdControllerFactory adControllerFactory, SdkServices adUnitValidator, SdkTaskFactory taskFactory,
            AdProvider provider, SdkServices currentTimeProvider) {
        this.format = format;
        this.adUnitId = adUnitId;
        this.config = config;
        this.adTools = adTools;
        this.adControllerFactory = adControllerFactory;
        this.adUnitValidator = adUnitValidator;
        this.taskFactory = taskFactory;
        this.provider = provider;
        this.currentTimeProvider = currentTimeProvider;
    }
}
