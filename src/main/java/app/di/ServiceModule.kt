/*
 * Fills a dependency container with one entry per service, each stored under a ServiceKey made of
 * a name string and a class, paired with a factory wrapping a construction lambda. ServiceModule
 * owns one container and fills it from its init block, so the entries exist as soon as the object
 * is first touched. registerServices is an extension function, so it can fill any
 * DependencyContainer, not only this one. Each lambda gets its constructor arguments through get()
 * calls on the container, and those lookups run only when the factory invokes the lambda, never
 * during registration. The dispatcher and scope lambdas, and the .pb-named lambdas, also capture
 * one DispatcherProvider that is created for each call of the function.
 */
package app.di

import app.adservices.AdServicesClient
import app.ads.AdActionHandler
import app.ads.AdAwareLoadListener
import app.ads.AdClickHandler
import app.ads.AdConstants
import app.ads3.AdDependencies
import app.ads.AdEventRelay
import app.ads3.AdEventSink
import app.ads.AdFallbackProvider
import app.ads3.AdFocusTracker
import app.ads.AdFormatDependencies
import app.ads.AdFormatParser
import app.ads.AdFormatResolver
import app.ads3.AdIntentFactory
import app.ads.AdLifecycleTracker
import app.ads.AdListener
import app.ads3.AdListenerHolder
import app.ads.AdLoadListener
import app.ads.AdLoadRequestBuilder
import app.ads.AdLoadTracker
import app.ads.AdLogger
import app.ads.AdOpportunityTracker
import app.ads.AdPlacementProvider
import app.ads.AdPlayerProvider
import app.ads3.AdPlayerRecoveryHandler
import app.ads.AdRecoveryHelper
import app.ads.AdRefreshTracker
import app.ads.AdRequest
import app.ads3.AdRequestBuilder
import app.ads.AdRequestQueue
import app.ads.AdRetryPolicy
import app.ads.AdSessionStore
import app.ads.AdSessionTracker
import app.ads.AdSettingsProvider
import app.ads.AdStateChange
import app.ads.AdTimer
import app.ads.AdTrackerHolder
import app.ads.AdUnitLoader
import app.ads.AdUnitProvider
import app.ads.AdViewBinder
import app.ads.AdViewRecorder
import app.ads.AdWebViewHolder
import app.ads3.AdsPlaceholder
import app.ads3.AndroidAdPlayerContext
import app.ads.AppOpenAdLoadListener
import app.ads.AssetCacheDependencies
import app.ads.AssetCallHandler
import app.ads.BannerAdLoadListener
import app.ads.CacheFile
import app.ads.DefaultRequestPolicy
import app.ads3.DiagnosticsHolder
import app.ads3.ErrorDiagnosticsSender
import app.ads.EventSinkHolder
import app.ads3.FileExtensionExtractor
import app.ads.GetAdPlayer
import app.ads.GetLimitedSessionToken
import app.ads.GetTokenTimeout
import app.ads.GetUniversalRequest
import app.ads.HandleInvocationsFromAdViewer
import app.ads3.HeaderBiddingTokenBuilder
import app.ads.InitRequestAssembler
import app.ads3.InitRequestBuilder
import app.ads.InitRequestFactory
import app.ads3.InitializationComponents
import app.ads3.InitializationDependencies
import app.ads3.InitializationRequestSender
import app.ads3.IntentFactory
import app.ads.KeyUtils
import app.ads.LogoLoadListener
import app.ads3.MediationInfoMapper
import app.ads.MediationLoadListener
import app.ads3.ModuleInitEnabledChecker
import app.ads.ModuleInitOwner
import app.ads3.ModuleInitializer
import app.ads.ModuleRegistry
import app.ads3.NativeAssetCacher
import app.ads3.RefreshAdDataUseCase
import app.ads3.RequestPolicyProvider
import app.ads3.ScreenCapture
import app.ads.ScreenFocusTracker
import app.ads.SecondaryAdLoadListener
import app.ads3.SessionHolder
import app.ads3.SessionIdProvider
import app.ads3.SharedInitializationRequestPayload
import app.ads.ShowAdListener
import app.ads.TaskScheduler
import app.binding.TraitsStorage
import app.ads3.UniversalRequestBuilder
import app.ads.UniversalRequestHeaderBuilder
import app.ads.UniversalRequestPayloadBuilder
import app.ads.UniversalRequestProvider
import app.ads.UploadClient
import app.ads.WarmNonInitSignals
import app.ads3.WebViewBridgeLoader
import app.async.AsyncResultHolder
import app.async.AsyncRunner
import app.async.AsyncStateHolder
import app.async.AsyncTaskQueue
import app.async.AsyncTaskTracker
import app.async.PurchaseProcessor
import app.billing.BillingConnector
import app.binding.AdFormatProvider
import app.binding.ContextCache
import app.binding.ContextCacheStore
import app.binding.ContextHolder
import app.binding.PrimaryRequest
import app.bridge.BridgeFactory
import app.capability.CheckerRegistry
import app.codec.ChunkEncoder
import app.coherence.CoherenceLibraryManager
import ads.config.GatewayUrl
import ads4.ContextProvider
import app.coroutines.DispatcherProvider
import app.display.DisplayEventsRecord
import app.eventmapping.AdEventMapper
import app.eventmapping.AdEventsAction
import app.eventmapping.CommonEventMapper
import app.eventmapping.LegacyEventMapper
import app.eventmapping.LoadEventMapper
import app.eventmapping.ShowEventMapper
import app.events.DialogFactory
import app.events2.DiagnosticEventDispatcher
import app.events.DiagnosticEventRequestBuilder
import app.events.DiagnosticsSink
import app.events.EventActionListener
import app.events.EventBatchSender
import app.events.EventBatchSink
import app.events.EventGroup
import app.events.EventObserverRegistry
import app.events2.EventObservers
import app.events.EventQueueEntry
import app.events2.EventSenderDependencies
import app.events.EventSink
import app.events2.GetDiagnosticEventRequest
import app.events.InterstitialConfig
import app.events2.LoadErrorEventSender
import app.events2.OperativeEventApi
import app.events.ShowPopupEvents
import app.events2.TransactionDataBuilder
import app.events2.UniversalRequestEventSender
import app.filter.BaseFilter
import app.filter.FilterChain
import app.gateway.GatewayClient
import app.gateway.GatewayRouter
import app.lazy.LazyFactory
import app.listeners.ListenerRegistry
import app.metrics.MetricsCollector
import app.metrics.MetricsReporter
import app.network.NetworkClient
import app.network.NetworkRequestBuilder
import app.lifecycle2.ActivityTracker
import app.platform.AppInfoSource
import app.platform.AppStateSource
import app.platform.AudioInfoSource
import app.platform.ClientInfoContinuation
import app.platform.ClientInfoSource
import app.lifecycle2.ConfigSender
import app.platform.ConnectivityInfoSource
import app.platform.DeviceInfoSource
import app.platform.DeviceStateSource
import app.platform.DisplayInfoSource
import app.platform.EventErrorReporter
import app.lifecycle2.FileDownloader
import app.platform.ForegroundDetector
import app.platform.ForegroundState
import app.platform.GifHolder
import app.platform.HandlerGroup
import app.platform.InitRequestContinuation
import app.lifecycle2.LifecycleDataSource
import app.platform.LifecycleHook
import app.platform.LocaleInfoSource
import app.platform.PermissionInfoSource
import app.platform.ResumeSource
import app.platform.ScreenStateSource
import app.platform.StaticDeviceInfo
import app.platform.StorageInfoSource
import app.platform.WindowFocusSource
import ads.proto.AdPlayerConfig
import app.config4.PrivacyConfigFactory
import app.provider.ProviderFactory
import app.purchase.ProductDetailsCache
import app.billing.products.ProductDetailsFetcher
import app.remote.RemoteRequestHandler
import ads.internal.AdOpportunityCache
import app.repository.AdRepository
import app.repository.AdStateRepository
import app.repository.AppLifecycleRepository
import ads.internal.CampaignRepository
import app.repository.ClickRepository
import ads.internal.DeveloperConsentRepository
import ads.internal.DeviceInfoRepository
import ads.internal.DiagnosticEventRepository
import app.repository.EventChannelBuffer
import app.repository.EventChannelHolder
import app.repository.EventChannelQueue
import ads.internal.FileStore
import ads.internal.LegacyUserConsentRepository
import app.repository.PrivacyRepository
import ads.internal.SessionRepository
import app.repository.TransactionRepository
import app.request.RequestContext
import app.scope.ScopeProvider
import ads.AdsDependencies
import ads.ScopeHolder
import app.sync.SyncTask
import app.dalvovio.ProbeRunner
import app.galtarel.LazyContext
import app.galtarel.SessionTagger
import app.galtarel.WorkManagerFallback
import app.galtarel.WorkRequestFactory
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * As a Kotlin object, ServiceModule has one instance per class loader, created on first access,
 * and that moment is when its init block fills registry.
 */
object ServiceModule : Module {

    @JvmField
    val registry: DependencyContainer = DependencyContainer()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so registry already
     * holds its container when this block runs.
     */
    init {
        // This runs once per class loader, because object initialization happens only once. The
        // full set of entries is therefore in place before any code outside this object can read
        // registry.
        registry.registerServices()
    }

    @JvmStatic
    fun DependencyContainer.registerServices() {
        // Shared by the dispatcher, scope and data store factories below.
        val dispatchers = DispatcherProvider()
        // Each entry pairs a key with a factory. The lambda handed to the factory is the only
        // place construction happens, so a lambda's get() calls can name services registered
        // further down, as long as those exist before the lambda first runs.
        register(ServiceKey("", ContextProvider::class), LazyFactory.create { ContextProvider() })
        // The three dispatcher entries share the CoroutineDispatcher class and differ only by
        // name, so a lookup must pass the name, as the optimistic_scope entry does with
        // default_dispatcher. All three read properties of the one captured provider rather than
        // asking the container.
        register(ServiceKey("main_dispatcher", CoroutineDispatcher::class), LazyFactory.create { dispatchers.main })
        register(ServiceKey("default_dispatcher", CoroutineDispatcher::class), LazyFactory.create { dispatchers.default })
        register(ServiceKey("io_dispatcher", CoroutineDispatcher::class), LazyFactory.create { dispatchers.io })
        // ScopeProvider receives the captured provider object itself, not a container lookup, so
        // its dispatchers are the same ones exposed by the three entries above.
        register(ServiceKey("", ScopeProvider::class), LazyFactory.create { ScopeProvider(dispatchers) })
        // Each named scope is built from the default dispatcher alone. kotlinx.coroutines adds a
        // new Job when the context passed to CoroutineScope has none, so every scope this lambda
        // returns has its own Job. Cancelling an init_scope, for example, leaves a load_scope
        // running. Each such Job is a plain Job, so an uncaught failure in one launched child
        // cancels the scope that child was launched in.
        register(ServiceKey("init_scope", CoroutineScope::class), ProviderFactory.create { CoroutineScope(dispatchers.default) })
        register(ServiceKey("load_scope", CoroutineScope::class), ProviderFactory.create { CoroutineScope(dispatchers.default) })
        register(ServiceKey("ad_refresh_scope", CoroutineScope::class), ProviderFactory.create { CoroutineScope(dispatchers.default) })
        register(ServiceKey("show_scope", CoroutineScope::class), ProviderFactory.create { CoroutineScope(dispatchers.default) })
        register(ServiceKey("transaction_scope", CoroutineScope::class), ProviderFactory.create { CoroutineScope(dispatchers.default) })
        // All eleven scopes from init_scope to omid_scope use ProviderFactory. optimistic_scope
        // and device_info_scope further down use LazyFactory instead. The factory type decides how
        // often each lambda runs, and so how many scopes and Jobs exist per key.
        register(ServiceKey("ilrd_scope", CoroutineScope::class), ProviderFactory.create { CoroutineScope(dispatchers.default) })
        register(ServiceKey("lifecycle_scope", CoroutineScope::class), ProviderFactory.create { CoroutineScope(dispatchers.default) })
        register(ServiceKey("get_token_scope", CoroutineScope::class), ProviderFactory.create { CoroutineScope(dispatchers.default) })
        register(ServiceKey("offerwall_scope", CoroutineScope::class), ProviderFactory.create { CoroutineScope(dispatchers.default) })
        register(ServiceKey("coherence_scope", CoroutineScope::class), ProviderFactory.create { CoroutineScope(dispatchers.default) })
        register(ServiceKey("omid_scope", CoroutineScope::class), ProviderFactory.create { CoroutineScope(dispatchers.default) })
        // A SupervisorJob does not cancel itself or its other children when one child fails,
        // unlike the plain Jobs inside the scopes above. Because it is keyed under the Job class,
        // only lookups that name public_job reach it.
        register(ServiceKey("public_job", Job::class), ProviderFactory.create { SupervisorJob() })
        // This ConfigSender takes only a container lookup. Every other ConfigSender entry below
        // also receives the captured dispatchers.
        register(ServiceKey("gateway_cache.pb", ConfigSender::class), LazyFactory.create { ConfigSender(get()) })
        // Each .pb name below is registered once with b1.j_2 and, for most names, once with
        // ConfigSender. The class in the key keeps each pair apart, so the same name can appear
        // twice without the two entries sharing a key. Both lambdas of a pair receive the same
        // captured dispatchers.
        register(ServiceKey("privacy.pb", b1.j_2::class), LazyFactory.create { b1.j_2(dispatchers, get()) })
        register(ServiceKey("privacy.pb", ConfigSender::class), LazyFactory.create { ConfigSender(dispatchers, get()) })
        // privacy_fsm.pb is a different name from privacy.pb, so these two entries form their own
        // pair and do not overlap the one above.
        register(ServiceKey("privacy_fsm.pb", b1.j_2::class), LazyFactory.create { b1.j_2(dispatchers, get()) })
        register(ServiceKey("privacy_fsm.pb", ConfigSender::class), LazyFactory.create { ConfigSender(dispatchers, get()) })
        register(ServiceKey("native_configuration.pb", b1.j_2::class), LazyFactory.create { b1.j_2(dispatchers, get()) })
        register(ServiceKey("native_configuration.pb", ConfigSender::class), LazyFactory.create { ConfigSender(dispatchers, get()) })
        // glinfo.pb is registered with the same pairing. The b1.f_2 entry further down uses glinfo
        // without the suffix, which is a separate key.
        register(ServiceKey("glinfo.pb", b1.j_2::class), LazyFactory.create { b1.j_2(dispatchers, get()) })
        register(ServiceKey("glinfo.pb", ConfigSender::class), LazyFactory.create { ConfigSender(dispatchers, get()) })
        // AppStateSource sits between the .pb pairs but takes no dispatcher. It is built from one
        // container lookup only.
        register(ServiceKey("", AppStateSource::class), LazyFactory.create { AppStateSource(get()) })
        // iap_transaction.pb follows the same b1.j_2 and ConfigSender pairing, each lambda taking
        // the captured dispatchers plus one lookup.
        register(ServiceKey("iap_transaction.pb", b1.j_2::class), LazyFactory.create { b1.j_2(dispatchers, get()) })
        register(ServiceKey("iap_transaction.pb", ConfigSender::class), LazyFactory.create { ConfigSender(dispatchers, get()) })
        // Only a b1.j_2 entry is registered under webview_config.pb. No ConfigSender entry carries
        // that name in this function.
        register(ServiceKey("webview_config.pb", b1.j_2::class), LazyFactory.create { b1.j_2(dispatchers, get()) })
        // PUBLIC, PRIVATE and MEMORY are three RequestContext entries of one class, told apart
        // only by name. Each gets the captured dispatchers plus one container lookup, so a caller
        // has to pass the name to choose among them.
        register(ServiceKey("PUBLIC", RequestContext::class), LazyFactory.create { RequestContext(dispatchers, get()) })
        register(ServiceKey("PRIVATE", RequestContext::class), LazyFactory.create { RequestContext(dispatchers, get()) })
        register(ServiceKey("MEMORY", RequestContext::class), LazyFactory.create { RequestContext(dispatchers, get()) })
        // AdPlayerConfig is built from the captured dispatchers alone. Creating it resolves
        // nothing from the container.
        register(ServiceKey("", AdPlayerConfig::class), LazyFactory.create { AdPlayerConfig(dispatchers) })
        // NetworkClient and AdListener take no arguments, so creating them never triggers another
        // lookup.
        register(ServiceKey("", NetworkClient::class), LazyFactory.create { NetworkClient() })
        register(ServiceKey("", AdListener::class), LazyFactory.create { AdListener() })
        // Most entries from here on call a constructor with a single get(). Kotlin infers get()'s
        // type argument from the parameter it fills, so changing that constructor's parameter type
        // changes which class is looked up.
        register(ServiceKey("", AdUnitLoader::class), LazyFactory.create { AdUnitLoader(get()) })
        register(ServiceKey("", NetworkRequestBuilder::class), LazyFactory.create { NetworkRequestBuilder(get()) })
        // ContextCache uses ProviderFactory while the related ContextCacheStore and ContextHolder
        // below use LazyFactory. Switching an entry between the two factory types can change how
        // many instances callers see.
        register(ServiceKey("", ContextCache::class), ProviderFactory.create { ContextCache(get()) })
        register(ServiceKey("", CheckerRegistry::class), LazyFactory.create { CheckerRegistry(get()) })
        // InitRequestContinuation takes no arguments, unlike its neighbours.
        register(ServiceKey("", InitRequestContinuation::class), LazyFactory.create { InitRequestContinuation() })
        register(ServiceKey("", AdStateRepository::class), LazyFactory.create { AdStateRepository(get()) })
        register(ServiceKey("", ContextCacheStore::class), LazyFactory.create { ContextCacheStore(get()) })
        register(ServiceKey("", ContextHolder::class), LazyFactory.create { ContextHolder(get()) })
        register(ServiceKey("", GatewayUrl::class), LazyFactory.create { GatewayUrl(get()) })
        register(ServiceKey("", TraitsStorage::class), LazyFactory.create { TraitsStorage(get()) })
        register(ServiceKey("", PrimaryRequest::class), LazyFactory.create { PrimaryRequest(get()) })
        register(ServiceKey("", ClientInfoContinuation::class), LazyFactory.create { ClientInfoContinuation(get()) })
        // ForegroundDetector and LifecycleDataSource take no arguments. The foreground, handler
        // and lifecycle entries around them each take one lookup.
        register(ServiceKey("", ForegroundDetector::class), LazyFactory.create { ForegroundDetector() })
        register(ServiceKey("", HandlerGroup::class), LazyFactory.create { HandlerGroup(get()) })
        register(ServiceKey("", GifHolder::class), LazyFactory.create { GifHolder(get()) })
        register(ServiceKey("", DeviceStateSource::class), LazyFactory.create { DeviceStateSource(get()) })
        register(ServiceKey("", LifecycleDataSource::class), LazyFactory.create { LifecycleDataSource() })
        register(ServiceKey("", ActivityTracker::class), LazyFactory.create { ActivityTracker(get()) })
        register(ServiceKey("", LifecycleHook::class), LazyFactory.create { LifecycleHook(get()) })
        // The local and remote FileDownloader entries run the same one-lookup constructor. Only
        // the key name separates them, so a caller picks one by name.
        register(ServiceKey("local", FileDownloader::class), LazyFactory.create { FileDownloader(get()) })
        // AdLoadTracker and AdSessionTracker take no arguments. FileExtensionExtractor between
        // them takes one lookup.
        register(ServiceKey("", AdLoadTracker::class), LazyFactory.create { AdLoadTracker() })
        register(ServiceKey("", FileExtensionExtractor::class), LazyFactory.create { FileExtensionExtractor(get()) })
        register(ServiceKey("", AdSessionTracker::class), LazyFactory.create { AdSessionTracker() })
        register(ServiceKey("", ScreenStateSource::class), LazyFactory.create { ScreenStateSource(get()) })
        register(ServiceKey("", ClientInfoSource::class), LazyFactory.create { ClientInfoSource(get()) })
        register(ServiceKey("remote", FileDownloader::class), LazyFactory.create { FileDownloader(get()) })
        register(ServiceKey("", ResumeSource::class), LazyFactory.create { ResumeSource(get()) })
        // b1.f_2 is keyed by glinfo. That name has no .pb suffix, so it does not collide with the
        // glinfo.pb entries above even apart from the class.
        register(ServiceKey("glinfo", b1.f_2::class), LazyFactory.create { b1.f_2(get()) })
        register(ServiceKey("", ForegroundState::class), LazyFactory.create { ForegroundState(get()) })
        register(ServiceKey("", WindowFocusSource::class), LazyFactory.create { WindowFocusSource(get()) })
        // The three async entries take no arguments, so building them resolves nothing else from
        // the container.
        register(ServiceKey("", AsyncTaskQueue::class), LazyFactory.create { AsyncTaskQueue() })
        register(ServiceKey("", AsyncResultHolder::class), LazyFactory.create { AsyncResultHolder() })
        register(ServiceKey("", AsyncRunner::class), LazyFactory.create { AsyncRunner() })
        // Unlike the scopes at the top, this one gets its dispatcher from the container by name
        // instead of from the captured provider. In a container filled by this function,
        // default_dispatcher resolves to the same dispatchers.default, so the result matches the
        // earlier scopes' dispatcher. The scope gets its own Job, as CoroutineScope adds one.
        register(ServiceKey("optimistic_scope", CoroutineScope::class), LazyFactory.create { CoroutineScope(get<CoroutineDispatcher>("default_dispatcher")) })
        // device_info_scope repeats the by-name lookup and gets a Job of its own, separate from
        // optimistic_scope's.
        register(ServiceKey("device_info_scope", CoroutineScope::class), LazyFactory.create { CoroutineScope(get<CoroutineDispatcher>("default_dispatcher")) })
        // WarmNonInitSignals and AsyncStateHolder each take one lookup.
        register(ServiceKey("", WarmNonInitSignals::class), LazyFactory.create { WarmNonInitSignals(get()) })
        register(ServiceKey("", AsyncStateHolder::class), LazyFactory.create { AsyncStateHolder(get()) })
        // The billing connector, the product details fetcher and the purchase processor are three
        // separate entries, each built from one lookup. Resolving one does not create the others
        // unless its constructor asks for them.
        register(ServiceKey("", BillingConnector::class), LazyFactory.create { BillingConnector(get()) })
        register(ServiceKey("", ProductDetailsFetcher::class), LazyFactory.create { ProductDetailsFetcher(get()) })
        register(ServiceKey("", PurchaseProcessor::class), LazyFactory.create { PurchaseProcessor(get()) })
        // AdOpportunityCache, AdRefreshTracker and AdConstants take no arguments. FileStore
        // between them takes one lookup.
        register(ServiceKey("", AdOpportunityCache::class), LazyFactory.create { AdOpportunityCache() })
        register(ServiceKey("", FileStore::class), LazyFactory.create { FileStore(get()) })
        register(ServiceKey("", AdRefreshTracker::class), LazyFactory.create { AdRefreshTracker() })
        register(ServiceKey("", AdConstants::class), LazyFactory.create { AdConstants() })
        // The campaign, consent, device info and diagnostic event repositories each take one
        // lookup.
        register(ServiceKey("", CampaignRepository::class), LazyFactory.create { CampaignRepository(get()) })
        register(ServiceKey("", DeveloperConsentRepository::class), LazyFactory.create { DeveloperConsentRepository(get()) })
        register(ServiceKey("", DeviceInfoRepository::class), LazyFactory.create { DeviceInfoRepository(get()) })
        register(ServiceKey("", DiagnosticEventRepository::class), LazyFactory.create { DiagnosticEventRepository(get()) })
        register(ServiceKey("", LegacyUserConsentRepository::class), LazyFactory.create { LegacyUserConsentRepository(get()) })
        // AdDependencies takes no arguments, while MediationInfoMapper right after it takes one
        // lookup.
        register(ServiceKey("", AdDependencies::class), LazyFactory.create { AdDependencies() })
        register(ServiceKey("", MediationInfoMapper::class), LazyFactory.create { MediationInfoMapper(get()) })
        // The app lifecycle, click and session repositories follow the same one-lookup pattern.
        register(ServiceKey("", AppLifecycleRepository::class), LazyFactory.create { AppLifecycleRepository(get()) })
        register(ServiceKey("", ClickRepository::class), LazyFactory.create { ClickRepository(get()) })
        register(ServiceKey("", SessionRepository::class), LazyFactory.create { SessionRepository(get()) })
        // The three event channel entries take no arguments and are registered under distinct
        // classes, so each has its own key.
        register(ServiceKey("", EventChannelBuffer::class), LazyFactory.create { EventChannelBuffer() })
        register(ServiceKey("", EventChannelHolder::class), LazyFactory.create { EventChannelHolder() })
        register(ServiceKey("", EventChannelQueue::class), LazyFactory.create { EventChannelQueue() })
        // AdLoadListener is keyed by its own class. The more specific load listeners near the end
        // of the function are separate entries.
        register(ServiceKey("", AdLoadListener::class), LazyFactory.create { AdLoadListener(get()) })
        register(ServiceKey("", AdUnitProvider::class), LazyFactory.create { AdUnitProvider() })
        register(ServiceKey("", UploadClient::class), LazyFactory.create { UploadClient(get()) })
        register(ServiceKey("", ScreenCapture::class), LazyFactory.create { ScreenCapture(get()) })
        // IntentFactory, AdRequest, AdIntentFactory and AdWebViewHolder use ProviderFactory,
        // unlike most of their neighbours. A change between the two factory types can change how
        // many times the lambda runs.
        register(ServiceKey("", IntentFactory::class), ProviderFactory.create { IntentFactory(get()) })
        register(ServiceKey("", AdRequest::class), ProviderFactory.create { AdRequest(get()) })
        register(ServiceKey("", AdIntentFactory::class), ProviderFactory.create { AdIntentFactory(get()) })
        register(ServiceKey("", AdWebViewHolder::class), ProviderFactory.create { AdWebViewHolder(get()) })
        // The refresh, lifecycle, event sink and error diagnostics entries are all LazyFactory
        // with one lookup each.
        register(ServiceKey("", RefreshAdDataUseCase::class), LazyFactory.create { RefreshAdDataUseCase(get()) })
        register(ServiceKey("", AdLifecycleTracker::class), LazyFactory.create { AdLifecycleTracker(get()) })
        register(ServiceKey("", AdEventSink::class), LazyFactory.create { AdEventSink(get()) })
        register(ServiceKey("", ErrorDiagnosticsSender::class), LazyFactory.create { ErrorDiagnosticsSender(get()) })
        // GetAdPlayer is another ProviderFactory entry among LazyFactory neighbours.
        register(ServiceKey("", GetAdPlayer::class), ProviderFactory.create { GetAdPlayer(get()) })
        register(ServiceKey("", CacheFile::class), LazyFactory.create { CacheFile(get()) })
        register(ServiceKey("", AdViewBinder::class), LazyFactory.create { AdViewBinder(get()) })
        register(ServiceKey("", KeyUtils::class), LazyFactory.create { KeyUtils(get()) })
        // HeaderBiddingTokenBuilder, InitializationDependencies and
        // SharedInitializationRequestPayload use ProviderFactory. GetTokenTimeout between them
        // uses LazyFactory.
        register(ServiceKey("", HeaderBiddingTokenBuilder::class), ProviderFactory.create { HeaderBiddingTokenBuilder(get()) })
        register(ServiceKey("", GetTokenTimeout::class), LazyFactory.create { GetTokenTimeout(get()) })
        register(ServiceKey("", InitializationDependencies::class), ProviderFactory.create { InitializationDependencies(get()) })
        register(ServiceKey("", SharedInitializationRequestPayload::class), ProviderFactory.create { SharedInitializationRequestPayload(get()) })
        // GetUniversalRequest and InitRequestBuilder each take one lookup.
        register(ServiceKey("", GetUniversalRequest::class), LazyFactory.create { GetUniversalRequest(get()) })
        register(ServiceKey("", InitRequestBuilder::class), LazyFactory.create { InitRequestBuilder(get()) })
        // AdFormatProvider is a ProviderFactory entry. DefaultRequestPolicy, TaskScheduler,
        // AdsPlaceholder and AdRequestQueue after it are LazyFactory entries.
        register(ServiceKey("", AdFormatProvider::class), ProviderFactory.create { AdFormatProvider(get()) })
        register(ServiceKey("", DefaultRequestPolicy::class), LazyFactory.create { DefaultRequestPolicy(get()) })
        register(ServiceKey("", TaskScheduler::class), LazyFactory.create { TaskScheduler(get()) })
        register(ServiceKey("", AdsPlaceholder::class), LazyFactory.create { AdsPlaceholder(get()) })
        register(ServiceKey("", AdRequestQueue::class), LazyFactory.create { AdRequestQueue(get()) })
        // RequestPolicyProvider is registered four times: under ad_req here, and under init_req,
        // op_event_req and other_req below. All four run the same one-lookup constructor, so the
        // key name alone decides which entry a caller gets.
        register(ServiceKey("ad_req", RequestPolicyProvider::class), LazyFactory.create { RequestPolicyProvider(get()) })
        // The universal request header and payload builders are separate entries under their own
        // classes.
        register(ServiceKey("", UniversalRequestHeaderBuilder::class), LazyFactory.create { UniversalRequestHeaderBuilder(get()) })
        register(ServiceKey("", UniversalRequestPayloadBuilder::class), LazyFactory.create { UniversalRequestPayloadBuilder(get()) })
        // AdActionHandler, AndroidAdPlayerContext, AdEventRelay, UniversalRequestBuilder and
        // AdRequestBuilder each take one lookup.
        register(ServiceKey("", AdActionHandler::class), LazyFactory.create { AdActionHandler(get()) })
        register(ServiceKey("", AndroidAdPlayerContext::class), LazyFactory.create { AndroidAdPlayerContext(get()) })
        register(ServiceKey("", AdEventRelay::class), LazyFactory.create { AdEventRelay(get()) })
        register(ServiceKey("", UniversalRequestBuilder::class), LazyFactory.create { UniversalRequestBuilder(get()) })
        register(ServiceKey("", AdRequestBuilder::class), LazyFactory.create { AdRequestBuilder(get()) })
        // InitializationRequestSender and GetLimitedSessionToken each take one lookup.
        register(ServiceKey("", InitializationRequestSender::class), LazyFactory.create { InitializationRequestSender(get()) })
        register(ServiceKey("", GetLimitedSessionToken::class), LazyFactory.create { GetLimitedSessionToken(get()) })
        // AdFocusTracker, AdFormatParser and AdStateChange each take one lookup.
        register(ServiceKey("", AdFocusTracker::class), LazyFactory.create { AdFocusTracker(get()) })
        register(ServiceKey("", AdFormatParser::class), LazyFactory.create { AdFormatParser(get()) })
        register(ServiceKey("", AdStateChange::class), LazyFactory.create { AdStateChange(get()) })
        // UniversalRequestProvider, InitRequestFactory, NativeAssetCacher and WebViewBridgeLoader
        // each take one lookup.
        register(ServiceKey("", UniversalRequestProvider::class), LazyFactory.create { UniversalRequestProvider(get()) })
        register(ServiceKey("", InitRequestFactory::class), LazyFactory.create { InitRequestFactory(get()) })
        register(ServiceKey("", NativeAssetCacher::class), LazyFactory.create { NativeAssetCacher(get()) })
        register(ServiceKey("", WebViewBridgeLoader::class), LazyFactory.create { WebViewBridgeLoader(get()) })
        // This is the second RequestPolicyProvider entry, keyed init_req.
        register(ServiceKey("init_req", RequestPolicyProvider::class), LazyFactory.create { RequestPolicyProvider(get()) })
        // AdSettingsProvider sits between two RequestPolicyProvider entries but is keyed by its
        // own class.
        register(ServiceKey("", AdSettingsProvider::class), LazyFactory.create { AdSettingsProvider(get()) })
        // These are the third and fourth RequestPolicyProvider entries, keyed op_event_req and
        // other_req.
        register(ServiceKey("op_event_req", RequestPolicyProvider::class), LazyFactory.create { RequestPolicyProvider(get()) })
        register(ServiceKey("other_req", RequestPolicyProvider::class), LazyFactory.create { RequestPolicyProvider(get()) })
        // SessionIdProvider and DiagnosticsHolder each take one lookup.
        register(ServiceKey("", SessionIdProvider::class), LazyFactory.create { SessionIdProvider(get()) })
        register(ServiceKey("", DiagnosticsHolder::class), LazyFactory.create { DiagnosticsHolder(get()) })
        // The module init checker, initializer, components and owner entries are separate keys.
        // Building one resolves only what its own constructor asks for.
        register(ServiceKey("", ModuleInitEnabledChecker::class), LazyFactory.create { ModuleInitEnabledChecker(get()) })
        register(ServiceKey("", ModuleInitializer::class), LazyFactory.create { ModuleInitializer(get()) })
        register(ServiceKey("", InitializationComponents::class), LazyFactory.create { InitializationComponents(get()) })
        // MetricsCollector, ProbeRunner and ModuleRegistry each take one lookup.
        register(ServiceKey("", MetricsCollector::class), LazyFactory.create { MetricsCollector(get()) })
        register(ServiceKey("", ModuleInitOwner::class), LazyFactory.create { ModuleInitOwner(get()) })
        register(ServiceKey("", ProbeRunner::class), LazyFactory.create { ProbeRunner(get()) })
        register(ServiceKey("", ModuleRegistry::class), LazyFactory.create { ModuleRegistry(get()) })
        // AdTimer is registered with ProviderFactory.
        register(ServiceKey("", AdTimer::class), ProviderFactory.create { AdTimer(get()) })
        // AdViewRecorder, AdLoadRequestBuilder and EventSinkHolder each take one lookup.
        register(ServiceKey("", AdViewRecorder::class), LazyFactory.create { AdViewRecorder(get()) })
        register(ServiceKey("", AdLoadRequestBuilder::class), LazyFactory.create { AdLoadRequestBuilder(get()) })
        register(ServiceKey("", EventSinkHolder::class), LazyFactory.create { EventSinkHolder(get()) })
        // The diagnostic dispatcher, the two observer entries and EventSink each take one lookup.
        register(ServiceKey("", DiagnosticEventDispatcher::class), LazyFactory.create { DiagnosticEventDispatcher(get()) })
        register(ServiceKey("", EventObservers::class), LazyFactory.create { EventObservers(get()) })
        register(ServiceKey("", EventObserverRegistry::class), LazyFactory.create { EventObserverRegistry(get()) })
        register(ServiceKey("", EventSink::class), LazyFactory.create { EventSink(get()) })
        // TransactionDataBuilder and EventActionListener take no arguments. EventBatchSink between
        // them takes one lookup.
        register(ServiceKey("", TransactionDataBuilder::class), LazyFactory.create { TransactionDataBuilder() })
        register(ServiceKey("", EventBatchSink::class), LazyFactory.create { EventBatchSink(get()) })
        register(ServiceKey("", EventActionListener::class), LazyFactory.create { EventActionListener() })
        // The diagnostic event request getter and builder, OperativeEventApi and
        // LoadErrorEventSender each take one lookup.
        register(ServiceKey("", GetDiagnosticEventRequest::class), LazyFactory.create { GetDiagnosticEventRequest(get()) })
        register(ServiceKey("", DiagnosticEventRequestBuilder::class), LazyFactory.create { DiagnosticEventRequestBuilder(get()) })
        register(ServiceKey("", OperativeEventApi::class), LazyFactory.create { OperativeEventApi(get()) })
        register(ServiceKey("", LoadErrorEventSender::class), LazyFactory.create { LoadErrorEventSender(get()) })
        // DiagnosticsSink takes no arguments.
        register(ServiceKey("", DiagnosticsSink::class), LazyFactory.create { DiagnosticsSink() })
        // EventQueueEntry, InterstitialConfig, EventBatchSender and EventSenderDependencies each
        // take one lookup.
        register(ServiceKey("", EventQueueEntry::class), LazyFactory.create { EventQueueEntry(get()) })
        register(ServiceKey("", InterstitialConfig::class), LazyFactory.create { InterstitialConfig(get()) })
        register(ServiceKey("", EventBatchSender::class), LazyFactory.create { EventBatchSender(get()) })
        register(ServiceKey("", EventSenderDependencies::class), LazyFactory.create { EventSenderDependencies(get()) })
        // DisplayEventsRecord and DialogFactory each take one lookup.
        register(ServiceKey("", DisplayEventsRecord::class), LazyFactory.create { DisplayEventsRecord(get()) })
        register(ServiceKey("", DialogFactory::class), LazyFactory.create { DialogFactory(get()) })
        // EventErrorReporter is registered with ProviderFactory.
        register(ServiceKey("", EventErrorReporter::class), ProviderFactory.create { EventErrorReporter(get()) })
        // EventGroup takes one lookup, while ShowPopupEvents takes no arguments.
        register(ServiceKey("", EventGroup::class), LazyFactory.create { EventGroup(get()) })
        register(ServiceKey("", ShowPopupEvents::class), LazyFactory.create { ShowPopupEvents() })
        // There are three UniversalRequestEventSender entries, keyed universal, diagnostics and
        // operative, all built with the same constructor and one lookup. A caller must pass one of
        // these names to reach them.
        register(ServiceKey("universal", UniversalRequestEventSender::class), ProviderFactory.create { UniversalRequestEventSender(get()) })
        register(ServiceKey("diagnostics", UniversalRequestEventSender::class), ProviderFactory.create { UniversalRequestEventSender(get()) })
        register(ServiceKey("operative", UniversalRequestEventSender::class), ProviderFactory.create { UniversalRequestEventSender(get()) })
        // The common, ad, load, show and legacy event mappers are five separate classes, each with
        // one lookup.
        register(ServiceKey("", CommonEventMapper::class), LazyFactory.create { CommonEventMapper(get()) })
        register(ServiceKey("", AdEventMapper::class), LazyFactory.create { AdEventMapper(get()) })
        register(ServiceKey("", LoadEventMapper::class), LazyFactory.create { LoadEventMapper(get()) })
        register(ServiceKey("", ShowEventMapper::class), LazyFactory.create { ShowEventMapper(get()) })
        register(ServiceKey("", LegacyEventMapper::class), LazyFactory.create { LegacyEventMapper(get()) })
        // AdEventsAction, MetricsReporter and CoherenceLibraryManager each take one lookup.
        register(ServiceKey("", AdEventsAction::class), LazyFactory.create { AdEventsAction(get()) })
        register(ServiceKey("", MetricsReporter::class), LazyFactory.create { MetricsReporter(get()) })
        register(ServiceKey("", CoherenceLibraryManager::class), LazyFactory.create { CoherenceLibraryManager(get()) })
        // The two PrivacyConfigFactory entries take no arguments, so nothing in their lambdas
        // tells them apart. Only the key names dev_consent_privacy_rules and legacy_privacy_rules
        // do.
        register(ServiceKey("dev_consent_privacy_rules", PrivacyConfigFactory::class), LazyFactory.create { PrivacyConfigFactory() })
        register(ServiceKey("legacy_privacy_rules", PrivacyConfigFactory::class), LazyFactory.create { PrivacyConfigFactory() })
        // LazyContext, WorkManagerFallback and SessionTagger each take one lookup.
        register(ServiceKey("", LazyContext::class), LazyFactory.create { LazyContext(get()) })
        register(ServiceKey("", WorkManagerFallback::class), LazyFactory.create { WorkManagerFallback(get()) })
        register(ServiceKey("", SessionTagger::class), LazyFactory.create { SessionTagger(get()) })
        // GatewayClient takes one lookup.
        register(ServiceKey("", GatewayClient::class), LazyFactory.create { GatewayClient(get()) })
        // sr.y_2 is keyed by the name sdk and built with one container lookup.
        register(ServiceKey("sdk", sr.y_2::class), LazyFactory.create { sr.y_2(get()) })
        // RemoteRequestHandler and AdServicesClient each take one lookup.
        register(ServiceKey("", RemoteRequestHandler::class), LazyFactory.create { RemoteRequestHandler(get()) })
        register(ServiceKey("", AdServicesClient::class), LazyFactory.create { AdServicesClient(get()) })
        // ScopeHolder through AdPlayerProvider form a run of seven ProviderFactory entries, each
        // with one lookup.
        register(ServiceKey("", ScopeHolder::class), ProviderFactory.create { ScopeHolder(get()) })
        register(ServiceKey("", AdLogger::class), ProviderFactory.create { AdLogger(get()) })
        register(ServiceKey("", AdFormatResolver::class), ProviderFactory.create { AdFormatResolver(get()) })
        register(ServiceKey("", InitRequestAssembler::class), ProviderFactory.create { InitRequestAssembler(get()) })
        register(ServiceKey("", ScreenFocusTracker::class), ProviderFactory.create { ScreenFocusTracker(get()) })
        register(ServiceKey("", AdsDependencies::class), ProviderFactory.create { AdsDependencies(get()) })
        register(ServiceKey("", AdPlayerProvider::class), ProviderFactory.create { AdPlayerProvider(get()) })
        // AdPlayerRecoveryHandler breaks that run with LazyFactory.
        register(ServiceKey("", AdPlayerRecoveryHandler::class), LazyFactory.create { AdPlayerRecoveryHandler(get()) })
        // SessionHolder is a ProviderFactory entry.
        register(ServiceKey("", SessionHolder::class), ProviderFactory.create { SessionHolder(get()) })
        // HandleInvocationsFromAdViewer takes no arguments and uses ProviderFactory.
        register(ServiceKey("", HandleInvocationsFromAdViewer::class), ProviderFactory.create { HandleInvocationsFromAdViewer() })
        // AssetCacheDependencies, AdListenerHolder and AssetCallHandler are LazyFactory entries.
        // AdRecoveryHelper among them is a ProviderFactory entry.
        register(ServiceKey("", AssetCacheDependencies::class), LazyFactory.create { AssetCacheDependencies(get()) })
        register(ServiceKey("", AdRecoveryHelper::class), ProviderFactory.create { AdRecoveryHelper(get()) })
        register(ServiceKey("", AdListenerHolder::class), LazyFactory.create { AdListenerHolder(get()) })
        register(ServiceKey("", AssetCallHandler::class), LazyFactory.create { AssetCallHandler(get()) })
        // AdTrackerHolder and ListenerRegistry use ProviderFactory, and AdFormatDependencies
        // between them uses LazyFactory.
        register(ServiceKey("", AdTrackerHolder::class), ProviderFactory.create { AdTrackerHolder(get()) })
        register(ServiceKey("", AdFormatDependencies::class), LazyFactory.create { AdFormatDependencies(get()) })
        register(ServiceKey("", ListenerRegistry::class), ProviderFactory.create { ListenerRegistry(get()) })
        // The show listener and the six load listener variants each have their own class key and
        // one lookup.
        register(ServiceKey("", ShowAdListener::class), LazyFactory.create { ShowAdListener(get()) })
        register(ServiceKey("", MediationLoadListener::class), LazyFactory.create { MediationLoadListener(get()) })
        register(ServiceKey("", AppOpenAdLoadListener::class), LazyFactory.create { AppOpenAdLoadListener(get()) })
        register(ServiceKey("", AdAwareLoadListener::class), LazyFactory.create { AdAwareLoadListener(get()) })
        register(ServiceKey("", SecondaryAdLoadListener::class), LazyFactory.create { SecondaryAdLoadListener(get()) })
        register(ServiceKey("", BannerAdLoadListener::class), LazyFactory.create { BannerAdLoadListener(get()) })
        register(ServiceKey("", LogoLoadListener::class), LazyFactory.create { LogoLoadListener(get()) })
        // WorkRequestFactory, ChunkEncoder and PrivacyRepository each take one lookup.
        register(ServiceKey("", WorkRequestFactory::class), LazyFactory.create { WorkRequestFactory(get()) })
        register(ServiceKey("", ChunkEncoder::class), LazyFactory.create { ChunkEncoder(get()) })
        register(ServiceKey("", PrivacyRepository::class), LazyFactory.create { PrivacyRepository(get()) })
        // AdOpportunityTracker, AdPlacementProvider, AdClickHandler, BridgeFactory and
        // AsyncTaskTracker each take one lookup.
        register(ServiceKey("", AdOpportunityTracker::class), LazyFactory.create { AdOpportunityTracker(get()) })
        register(ServiceKey("", AdPlacementProvider::class), LazyFactory.create { AdPlacementProvider(get()) })
        register(ServiceKey("", AdClickHandler::class), LazyFactory.create { AdClickHandler(get()) })
        register(ServiceKey("", BridgeFactory::class), LazyFactory.create { BridgeFactory(get()) })
        register(ServiceKey("", AsyncTaskTracker::class), LazyFactory.create { AsyncTaskTracker(get()) })
        // FilterChain and BaseFilter are registered as separate classes. A lookup for one never
        // returns the other.
        register(ServiceKey("", FilterChain::class), LazyFactory.create { FilterChain(get()) })
        register(ServiceKey("", BaseFilter::class), LazyFactory.create { BaseFilter(get()) })
        // The device, app, connectivity, storage, locale, display and audio info sources each take
        // one lookup. StaticDeviceInfo takes none.
        register(ServiceKey("", DeviceInfoSource::class), LazyFactory.create { DeviceInfoSource(get()) })
        register(ServiceKey("", StaticDeviceInfo::class), LazyFactory.create { StaticDeviceInfo() })
        register(ServiceKey("", AppInfoSource::class), LazyFactory.create { AppInfoSource(get()) })
        // AdSessionStore, TransactionRepository and AdRepository each take one lookup.
        register(ServiceKey("", AdSessionStore::class), LazyFactory.create { AdSessionStore(get()) })
        register(ServiceKey("", TransactionRepository::class), LazyFactory.create { TransactionRepository(get()) })
        register(ServiceKey("", AdRepository::class), LazyFactory.create { AdRepository(get()) })
        register(ServiceKey("", ConnectivityInfoSource::class), LazyFactory.create { ConnectivityInfoSource(get()) })
        register(ServiceKey("", StorageInfoSource::class), LazyFactory.create { StorageInfoSource(get()) })
        register(ServiceKey("", LocaleInfoSource::class), LazyFactory.create { LocaleInfoSource(get()) })
        register(ServiceKey("", DisplayInfoSource::class), LazyFactory.create { DisplayInfoSource(get()) })
        register(ServiceKey("", AudioInfoSource::class), LazyFactory.create { AudioInfoSource(get()) })
        // AdFallbackProvider, ProductDetailsCache and AdRetryPolicy take no arguments. SyncTask
        // and PermissionInfoSource take one lookup each.
        register(ServiceKey("", AdFallbackProvider::class), LazyFactory.create { AdFallbackProvider() })
        register(ServiceKey("", SyncTask::class), LazyFactory.create { SyncTask(get()) })
        register(ServiceKey("", ProductDetailsCache::class), LazyFactory.create { ProductDetailsCache() })
        register(ServiceKey("", PermissionInfoSource::class), LazyFactory.create { PermissionInfoSource(get()) })
        register(ServiceKey("", AdRetryPolicy::class), LazyFactory.create { AdRetryPolicy() })
        // GatewayRouter uses ProviderFactory. The order of registration has no effect on the get()
        // calls inside the lambdas, because those run later. Adding an entry with a name and class
        // already used above would reuse a key, and the outcome then depends on register.
        register(ServiceKey("", GatewayRouter::class), ProviderFactory.create { GatewayRouter(get()) })
    }

}
