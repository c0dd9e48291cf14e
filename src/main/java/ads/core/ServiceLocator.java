/*
 * Service registry that holds each service in a lazy holder built from a numbered factory and
 * exposes typed getters. A static lazy holder provides one shared locator for the process, reached
 * through getSharedServices. Each getter calls getValue on its holder and casts the result, so a
 * factory returning the wrong type fails there with ClassCastException.
 */
package ads.core;

import app.callbacks2.ActionDispatcher;
import lazy.AdConfig2;
import lazy.LazyValues;

public final class ServiceLocator implements ServiceRegistry {
    public final AdConfig2 configLazy;
    public final AdConfig2 analyticsLazy;
    public final AdConfig2 bannerLazy;
    public final AdConfig2 cacheLazy;
    public final AdConfig2 deviceStatusLazy;
    public final AdConfig2 eventsLazy;
    public final AdConfig2 loggerLazy;
    public final AdConfig2 mediationLazy;
    public final AdConfig2 networkLazy;
    public final AdConfig2 repositoryLazy;
    public final AdConfig2 rewardsLazy;
    public final AdConfig2 sdkFactoryLazy;
    public final AdConfig2 sessionLazy;
    public final AdConfig2 storageLazy;
    public final AdConfig2 timerLazy;
    public final AdConfig2 trackerLazy;
    /**
     * The process-wide locator comes from ServiceFactory kind 9; reading this field is what other
     * classes do to force this class's static setup.
     */
    public static final AdConfig2 sharedServices = LazyValues.create(new ServiceFactory(9));
    /**
     * Refers to the same holder object as sharedServices, not a separate one.
     */
    public static final AdConfig2 defaultConfig = sharedServices;

    public ServiceLocator() {
        this.repositoryLazy = LazyValues.create(new ServiceFactory(20));
        this.configLazy = LazyValues.create(new ServiceFactory(12));
        LazyValues.create(new ServiceFactory(16));
        LazyValues.create(new ServiceFactory(17));
        this.networkLazy = LazyValues.create(new ServiceFactory(18));
        LazyValues.create(new ServiceFactory(19));
        LazyValues.create(new ServiceFactory(21));
        this.sessionLazy = LazyValues.create(new ServiceFactory(22));
        this.storageLazy = LazyValues.create(new ServiceFactory(23));
        this.eventsLazy = LazyValues.create(new ServiceFactory(24));
        this.timerLazy = LazyValues.create(new ServiceFactory(25));
        this.analyticsLazy = LazyValues.create(new ServiceFactory(26));
        this.trackerLazy = LazyValues.create(new ServiceFactory(27));
        // The banner factory alone receives this locator, passed before the constructor has
        // finished.
        this.bannerLazy = LazyValues.create(new ActionDispatcher(28, this));
        // Uses index 28 with ServiceFactory, a different factory class from the ActionDispatcher
        // above, which shares that number.
        this.cacheLazy = LazyValues.create(new ServiceFactory(28));
        this.rewardsLazy = LazyValues.create(new ServiceFactory(29));
        // LazyFactory kind 0 yields a new GifLongClickListener, the same object LazyFactory kind 3
        // binds its API map to.
        this.deviceStatusLazy = LazyValues.create(new LazyFactory(0));
        // LazyFactory kind 1 yields a new SdkFactory.
        this.sdkFactoryLazy = LazyValues.create(new LazyFactory(1));
        this.mediationLazy = LazyValues.create(new ServiceFactory(10));
        LazyValues.create(new ServiceFactory(11));
        LazyValues.create(new ServiceFactory(13));
        LazyValues.create(new ServiceFactory(14));
        this.loggerLazy = LazyValues.create(new ServiceFactory(15));
    }

    public final AdCache getEvents() {
        return (AdCache) this.eventsLazy.getValue();
    }

    public final MemoryInfoProvider getConfig() {
        return (MemoryInfoProvider) this.configLazy.getValue();
    }

    public final AnalyticsService getAnalytics() {
        return (AnalyticsService) this.analyticsLazy.getValue();
    }

    public final GifLongClickListener getDeviceStatus() {
        return (GifLongClickListener) this.deviceStatusLazy.getValue();
    }

    public final UploadClient getMediation() {
        return (UploadClient) this.mediationLazy.getValue();
    }

    public final FormatRepository getRepository() {
        return (FormatRepository) this.repositoryLazy.getValue();
    }

    /**
     * Casts the shared holder's value, so every caller works with the object that ServiceFactory
     * kind 9 produced.
     */
    public static ServiceLocator getSharedServices() {
        return (ServiceLocator) sharedServices.getValue();
    }

    /**
     * Delegates to getDeviceStatus, so both getters return the same object.
     */
    public final GifLongClickListener getEpService() {
        return getDeviceStatus();
    }

    /**
     * Returns the session holder's value without a cast.
     */
    public final Object getInitService() {
        return this.sessionLazy.getValue();
    }

    public final EventSenderBase getEventTracker() {
        return (EventSenderBase) this.trackerLazy.getValue();
    }
}
