/*
 * Builds one service object per call, picked by a numeric id, and fetches every constructor
 * argument from a shared DependencyContainer using a ServiceKey that pairs a string qualifier with
 * a class. As a zero-argument function returning Any, one ServiceProvider can be stored and called
 * whenever its service is needed. Several branches ask the container for types that other branches
 * construct: GetUniversalRequest needs InitRequestBuilder2 and AdFormat2, and InitRequestBuilder2
 * needs DisplayStateChange and GetLimitedSessionToken. Resolving one service can therefore run a
 * chain of these providers, depending on how the container maps keys to them. Any id outside 0 to
 * 28, including a negative one, builds an AssetCacheReader.
 */
package app.di

import ads.ScopeHolder
import ads.config.GatewayUrl
import ads.internal.CampaignRepository
import ads.internal.ConfigRepository
import ads.internal.DeveloperConsentRepository
import ads.internal.DeviceInfoRepository
import ads.internal.FileStore
import ads.internal.SdkInfo
import ads.internal.SessionRepository
import ads.internal.ShowPopupRunnable
import ads.internal.TcfRepository
import ads.proto.AdPlayerConfig
import app.ads3.ActionClickListener
import app.ads3.AdEventSink
import app.ads3.AdFormat2
import app.ads3.AdIntentFactory
import app.ads3.AdLoader
import app.ads3.AdRequest2
import app.ads3.AdRequestBuilder
import app.ads3.AndroidAdPlayerContext
import app.ads3.AssetCacheReader
import app.ads3.CampaignLoader
import app.ads3.ContextHolder
import app.ads3.DisplayEvents
import app.ads3.ErrorReporter
import app.ads3.GetLimitedSessionToken
import app.ads3.GetUniversalRequest
import app.ads3.InitRequestBuilder2
import app.ads3.InitializationRequestSender
import app.ads3.IntentFactory
import app.ads3.MediationInfoConverter
import app.ads3.RefreshAdDataUseCase
import app.ads3.ResourceStore
import app.ads3.SessionCache
import app.ads3.SessionKeeper
import app.ads3.SessionRepositoryHolder2
import app.ads3.SharedInitializationRequestPayload
import app.ads3.UniversalRequestBuilder
import app.ads3.UniversalRequestBuilder2
import app.ads3.UniversalRequestBuilder3
import app.ads3.UploadClient
import app.ads3.UploadRequest
import app.ads3.DisplayStateChange
import app.async.OfferwallManager
import app.async.QueueEntry
import app.coherence.CoherenceLibraryManager
import app.dispatch.CoroutineDispatchers
import app.lifecycle2.ActivityTracker
import app.lifecycle2.ConfigSender
import app.lifecycle2.ConfigSource
import app.lifecycle2.DisplayStateSource
import app.lifecycle2.GetInitializationRequestPayload
import app.lifecycle2.PackSelection
import app.lifecycle2.SessionState
import app.unityads.Logger2
import app.modules.ServiceModule
import app.network.GatewayClient
import app.shared.StatusLine
import ads4.ContextProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Creates the service selected by [providerId], resolving its own dependencies from [registry].
 */
internal class ServiceProvider(
    @JvmField val registry: DependencyContainer,
    @JvmField val providerId: Int
) : () -> Any {

    // The owning module is accepted but not kept.
    constructor(module: ServiceModule, registry: DependencyContainer, providerId: Int) : this(registry, providerId)

    /**
     * Each call repeats every lookup and constructs a new object; this function keeps no cache of
     * its own. Each lookup is cast with a plain `as`, so an entry of another type throws at that
     * line instead of yielding null, and lookups after it in the same branch do not run.
     */
    override fun invoke(): Any = when (providerId) {
        0 -> {
            // The same class is requested here under different strings, such as "main_dispatcher",
            // "io_dispatcher" and "default_dispatcher" for CoroutineDispatcher, so the string
            // picks which entry is returned.
            val dispatcher = registry.get(ServiceKey("main_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
            val queue = registry.get(ServiceKey("", QueueEntry::class)) as QueueEntry
            ShowPopupRunnable(dispatcher, queue)
        }
        1 -> {
            // The four ConfigSender entries differ only in their qualifier strings. They share one
            // type, so swapping two of them in the constructor call below would still compile but
            // would hand ConfigRepository the wrong cache for that slot.
            val gatewayCache = registry.get(ServiceKey("gateway_cache.pb", ConfigSender::class)) as ConfigSender
            val privacyCache = registry.get(ServiceKey("privacy.pb", ConfigSender::class)) as ConfigSender
            val privacyFsmCache = registry.get(ServiceKey("privacy_fsm.pb", ConfigSender::class)) as ConfigSender
            val nativeConfigCache = registry.get(ServiceKey("native_configuration.pb", ConfigSender::class)) as ConfigSender
            val initPayload = registry.get(ServiceKey("", GetInitializationRequestPayload::class)) as GetInitializationRequestPayload
            val adPlayerConfig = registry.get(ServiceKey("", AdPlayerConfig::class)) as AdPlayerConfig
            val ioDispatcher = registry.get(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
            val eventSink = registry.get(ServiceKey("", AdEventSink::class)) as AdEventSink
            // Only the url property of GatewayUrl is passed on, not the GatewayUrl object.
            val gatewayUrl = registry.get(ServiceKey("", GatewayUrl::class)) as GatewayUrl
            ConfigRepository(
                gatewayCache,
                privacyCache,
                privacyFsmCache,
                nativeConfigCache,
                initPayload,
                adPlayerConfig,
                ioDispatcher,
                eventSink,
                gatewayUrl.url
            )
        }
        // Branches 2, 5, 11 and 24 build the same scope shape and differ only in the
        // CoroutineName. Because the context already holds publicJob, CoroutineScope adopts that
        // Job instead of creating a new one, so all four scopes share one Job: cancelling any of
        // them, or publicJob itself, cancels every coroutine started in the others.
        2 -> {
            val dispatchers = registry.get(ServiceKey("", CoroutineDispatchers::class)) as CoroutineDispatchers
            val errorHandler = registry.get(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler
            val publicJob = registry.get(ServiceKey("public_job", Job::class)) as Job
            // The elements have distinct context keys (Job, dispatcher, name, exception handler),
            // so the order of the plus calls does not change the result; a second element with the
            // same key would replace the earlier one.
            CoroutineScope(
                publicJob.plus(dispatchers.scopeDispatcher)
                    .plus(CoroutineName("show_scope"))
                    .plus(errorHandler)
            )
        }
        // The AssetCacheReader fetched here is the one the else branch builds, if the container
        // resolves that type through this provider.
        3 -> {
            val ioDispatcher = registry.get(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
            val resourceStore = registry.get(ServiceKey("", ResourceStore::class)) as ResourceStore
            val assetCacheReader = registry.get(ServiceKey("", AssetCacheReader::class)) as AssetCacheReader
            CampaignLoader(ioDispatcher, resourceStore, assetCacheReader)
        }
        // UploadClient built here is in turn requested by branch 6.
        4 -> {
            val ioDispatcher = registry.get(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
            val resourceStore = registry.get(ServiceKey("", ResourceStore::class)) as ResourceStore
            val sessionRepo = registry.get(ServiceKey("", SessionRepository::class)) as SessionRepository
            val logger = registry.get(ServiceKey("", Logger2::class)) as Logger2
            UploadClient(ioDispatcher, resourceStore, sessionRepo, logger)
        }
        5 -> {
            val dispatchers = registry.get(ServiceKey("", CoroutineDispatchers::class)) as CoroutineDispatchers
            val errorHandler = registry.get(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler
            val publicJob = registry.get(ServiceKey("public_job", Job::class)) as Job
            CoroutineScope(
                publicJob.plus(dispatchers.scopeDispatcher)
                    .plus(CoroutineName("lifecycle_scope"))
                    .plus(errorHandler)
            )
        }
        // "main_dispatcher" is looked up twice: the first result goes straight to UploadRequest
        // and the second to the StatusLine created below.
        6 -> {
            val ioDispatcher = registry.get(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
            val mainDispatcher1 = registry.get(ServiceKey("main_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
            val mainDispatcher2 = registry.get(ServiceKey("main_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
            val tracker = registry.get(ServiceKey("", ActivityTracker::class)) as ActivityTracker
            // StatusLine is constructed here rather than fetched from the registry, so every
            // UploadRequest built by this branch gets its own StatusLine.
            val statusLine = StatusLine(mainDispatcher2, tracker)
            val uploadClient = registry.get(ServiceKey("", UploadClient::class)) as UploadClient
            UploadRequest(ioDispatcher, mainDispatcher1, statusLine, uploadClient)
        }
        // ContextHolder takes only the ContextProvider.
        7 -> {
            val contextProvider = registry.get(ServiceKey("", ContextProvider::class)) as ContextProvider
            ContextHolder(contextProvider)
        }
        // Branches 8, 9 and 10 fetch the same three dependencies in the same order and differ only
        // in the class they construct, so a change to one of these argument lists usually needs
        // the same change in the other two.
        8 -> {
            val ctxProvider = registry.get(ServiceKey("", ContextProvider::class)) as ContextProvider
            val intentFactory = registry.get(ServiceKey("", IntentFactory::class)) as IntentFactory
            val logger = registry.get(ServiceKey("", Logger2::class)) as Logger2
            AdRequest2(ctxProvider, intentFactory, logger)
        }
        9 -> {
            val ctxProvider = registry.get(ServiceKey("", ContextProvider::class)) as ContextProvider
            val intentFactory = registry.get(ServiceKey("", IntentFactory::class)) as IntentFactory
            val logger = registry.get(ServiceKey("", Logger2::class)) as Logger2
            AdIntentFactory(ctxProvider, intentFactory, logger)
        }
        10 -> {
            val ctxProvider = registry.get(ServiceKey("", ContextProvider::class)) as ContextProvider
            val intentFactory = registry.get(ServiceKey("", IntentFactory::class)) as IntentFactory
            val logger = registry.get(ServiceKey("", Logger2::class)) as Logger2
            AdLoader(ctxProvider, intentFactory, logger)
        }
        11 -> {
            val dispatchers = registry.get(ServiceKey("", CoroutineDispatchers::class)) as CoroutineDispatchers
            val errorHandler = registry.get(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler
            val publicJob = registry.get(ServiceKey("public_job", Job::class)) as Job
            CoroutineScope(
                publicJob.plus(dispatchers.scopeDispatcher)
                    .plus(CoroutineName("transaction_scope"))
                    .plus(errorHandler)
            )
        }
        // The key names ScopeHolder, but the result is cast to CoroutineScope, so whatever the
        // container returns for ScopeHolder must itself be a CoroutineScope or this cast throws.
        // This branch returns that object directly instead of building a new one.
        12 -> {
            registry.get(ServiceKey("", ScopeHolder::class)) as CoroutineScope
        }
        // Branches 13 and 14 take identical dependencies in the same order, differing only in the
        // builder class constructed. The GetUniversalRequest fetched here is the one built by
        // branch 27.
        13 -> {
            val getUniversalRequest = registry.get(ServiceKey("", GetUniversalRequest::class)) as GetUniversalRequest
            val sessionRepo = registry.get(ServiceKey("", SessionRepository::class)) as SessionRepository
            val deviceInfoRepo = registry.get(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository
            val campaignRepo = registry.get(ServiceKey("", CampaignRepository::class)) as CampaignRepository
            UniversalRequestBuilder2(getUniversalRequest, sessionRepo, deviceInfoRepo, campaignRepo)
        }
        14 -> {
            val getUniversalRequest = registry.get(ServiceKey("", GetUniversalRequest::class)) as GetUniversalRequest
            val sessionRepo = registry.get(ServiceKey("", SessionRepository::class)) as SessionRepository
            val deviceInfoRepo = registry.get(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository
            val campaignRepo = registry.get(ServiceKey("", CampaignRepository::class)) as CampaignRepository
            UniversalRequestBuilder3(getUniversalRequest, sessionRepo, deviceInfoRepo, campaignRepo)
        }
        // ActionClickListener pairs the request source with the same MediationInfoConverter that
        // branch 17 uses.
        15 -> {
            val getUniversalRequest = registry.get(ServiceKey("", GetUniversalRequest::class)) as GetUniversalRequest
            val converter = registry.get(ServiceKey("", MediationInfoConverter::class)) as MediationInfoConverter
            ActionClickListener(getUniversalRequest, converter)
        }
        // Here DeviceInfoRepository comes before SessionRepository, the reverse of the order in
        // branches 13, 14 and 17, so the argument order must follow each constructor and not the
        // other branches.
        16 -> {
            val deviceInfoRepo = registry.get(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository
            val sessionRepo = registry.get(ServiceKey("", SessionRepository::class)) as SessionRepository
            AndroidAdPlayerContext(deviceInfoRepo, sessionRepo)
        }
        // DisplayEvents has the widest argument list in this file. Its first four arguments match
        // branches 13 and 14, followed by PackSelection, TcfRepository and the converter.
        17 -> {
            val getUniversalRequest = registry.get(ServiceKey("", GetUniversalRequest::class)) as GetUniversalRequest
            val sessionRepo = registry.get(ServiceKey("", SessionRepository::class)) as SessionRepository
            val deviceInfoRepo = registry.get(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository
            val campaignRepo = registry.get(ServiceKey("", CampaignRepository::class)) as CampaignRepository
            val packSelection = registry.get(ServiceKey("", PackSelection::class)) as PackSelection
            val tcfRepo = registry.get(ServiceKey("", TcfRepository::class)) as TcfRepository
            val converter = registry.get(ServiceKey("", MediationInfoConverter::class)) as MediationInfoConverter
            DisplayEvents(getUniversalRequest, sessionRepo, deviceInfoRepo, campaignRepo, packSelection, tcfRepo, converter)
        }
        // AdRequestBuilder reads both ConfigSource and SessionState alongside the session
        // repository, SDK info, queue entry and offerwall manager.
        18 -> {
            val sessionRepo = registry.get(ServiceKey("", SessionRepository::class)) as SessionRepository
            val sdkInfo = registry.get(ServiceKey("", SdkInfo::class)) as SdkInfo
            val queueEntry = registry.get(ServiceKey("", QueueEntry::class)) as QueueEntry
            val offerwallManager = registry.get(ServiceKey("", OfferwallManager::class)) as OfferwallManager
            val configSource = registry.get(ServiceKey("", ConfigSource::class)) as ConfigSource
            val sessionState = registry.get(ServiceKey("", SessionState::class)) as SessionState
            AdRequestBuilder(sessionRepo, sdkInfo, queueEntry, offerwallManager, configSource, sessionState)
        }
        // Two qualified lookups meet here: the dispatcher under "default_dispatcher" and the
        // ErrorReporter under "ad_req". UniversalRequestBuilder2 is the product of branch 13, so
        // building this use case can first run that branch and its GetUniversalRequest chain.
        19 -> {
            val defaultDispatcher = registry.get(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
            val universalRequestBuilder2 = registry.get(ServiceKey("", UniversalRequestBuilder2::class)) as UniversalRequestBuilder2
            val errorReporter = registry.get(ServiceKey("ad_req", ErrorReporter::class)) as ErrorReporter
            val gatewayClient = registry.get(ServiceKey("", GatewayClient::class)) as GatewayClient
            RefreshAdDataUseCase(defaultDispatcher, universalRequestBuilder2, errorReporter, gatewayClient)
        }
        // UniversalRequestBuilder takes only the request source and device info, a narrower set
        // than the numbered builders in branches 13 and 14.
        20 -> {
            val getUniversalRequest = registry.get(ServiceKey("", GetUniversalRequest::class)) as GetUniversalRequest
            val deviceInfoRepo = registry.get(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository
            UniversalRequestBuilder(getUniversalRequest, deviceInfoRepo)
        }
        // InitializationRequestSender combines the shared initialization payload with
        // GetUniversalRequest from branch 27.
        21 -> {
            val sharedPayload = registry.get(ServiceKey("", SharedInitializationRequestPayload::class)) as SharedInitializationRequestPayload
            val getUniversalRequest = registry.get(ServiceKey("", GetUniversalRequest::class)) as GetUniversalRequest
            InitializationRequestSender(sharedPayload, getUniversalRequest)
        }
        // GetLimitedSessionToken built here is requested by branch 28 when it builds
        // InitRequestBuilder2.
        22 -> {
            val deviceInfoRepo = registry.get(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository
            val sessionRepo = registry.get(ServiceKey("", SessionRepository::class)) as SessionRepository
            val sdkInfo = registry.get(ServiceKey("", SdkInfo::class)) as SdkInfo
            GetLimitedSessionToken(deviceInfoRepo, sessionRepo, sdkInfo)
        }
        // SessionRepositoryHolder2 wraps only the session repository.
        23 -> {
            val sessionRepo = registry.get(ServiceKey("", SessionRepository::class)) as SessionRepository
            SessionRepositoryHolder2(sessionRepo)
        }
        // Same shape as branches 2, 5 and 11, named "get_token_scope", and sharing the same
        // publicJob with them.
        24 -> {
            val dispatchers = registry.get(ServiceKey("", CoroutineDispatchers::class)) as CoroutineDispatchers
            val errorHandler = registry.get(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler
            val publicJob = registry.get(ServiceKey("public_job", Job::class)) as Job
            CoroutineScope(
                publicJob.plus(dispatchers.scopeDispatcher)
                    .plus(CoroutineName("get_token_scope"))
                    .plus(errorHandler)
            )
        }
        // The DisplayStateChange built here is what branch 28 fetches.
        25 -> {
            val displayStateSource = registry.get(ServiceKey("", DisplayStateSource::class)) as DisplayStateSource
            DisplayStateChange(displayStateSource)
        }
        // AdFormat2 is requested by branch 27.
        26 -> {
            val sessionRepo = registry.get(ServiceKey("", SessionRepository::class)) as SessionRepository
            val coherenceLibraryManager = registry.get(ServiceKey("", CoherenceLibraryManager::class)) as CoherenceLibraryManager
            AdFormat2(sessionRepo, coherenceLibraryManager)
        }
        // GetUniversalRequest is used by branches 13, 14, 15, 17, 20 and 21, so a change to this
        // constructor or to the branches it pulls from (26, 28, then 22 and 25) affects all of
        // them.
        27 -> {
            val initRequestBuilder = registry.get(ServiceKey("", InitRequestBuilder2::class)) as InitRequestBuilder2
            val adFormat = registry.get(ServiceKey("", AdFormat2::class)) as AdFormat2
            GetUniversalRequest(initRequestBuilder, adFormat)
        }
        // InitRequestBuilder2 pulls in the outputs of branches 25 and 22 together with three
        // repositories.
        28 -> {
            val displayStateChange = registry.get(ServiceKey("", DisplayStateChange::class)) as DisplayStateChange
            val sessionRepo = registry.get(ServiceKey("", SessionRepository::class)) as SessionRepository
            val deviceInfoRepo = registry.get(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository
            val getLimitedSessionToken = registry.get(ServiceKey("", GetLimitedSessionToken::class)) as GetLimitedSessionToken
            val devConsentRepo = registry.get(ServiceKey("", DeveloperConsentRepository::class)) as DeveloperConsentRepository
            InitRequestBuilder2(displayStateChange, sessionRepo, deviceInfoRepo, getLimitedSessionToken, devConsentRepo)
        }
        else -> {
            // Reached for every providerId not matched above, so an id that is mistyped or out of
            // range silently yields an AssetCacheReader instead of failing.
            val fileStore = registry.get(ServiceKey("", FileStore::class)) as FileStore
            val sessionRepo = registry.get(ServiceKey("", SessionRepository::class)) as SessionRepository
            val ctxProvider = registry.get(ServiceKey("", ContextProvider::class)) as ContextProvider
            val sessionCache = registry.get(ServiceKey("", SessionCache::class)) as SessionCache
            val sessionKeeper = registry.get(ServiceKey("", SessionKeeper::class)) as SessionKeeper
            AssetCacheReader(fileStore, sessionRepo, ctxProvider, sessionCache, sessionKeeper)
        }
    }
}
