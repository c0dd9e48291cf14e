/*
 * Builds one dependency object per integer index, acting as a factory function that a
 * DependencyContainer can call to get the service tied to that index. Each branch of invoke pulls
 * its constructor arguments back out of the same container by ServiceKey, a pair of a name and a
 * type, so a branch only works once everything it asks for is registered. Several branches
 * assemble coroutine scopes from a parent job, a dispatcher, a ScopeName and an error handler, and
 * later branches request those scopes by matching names. The billing branch explicitly returns
 * null when its checks fail instead of building an object.
 */
package app.di

import ads.internal.CampaignRepository
import ads.internal.DeveloperConsentRepository
import ads.internal.DeviceInfoRepository
import ads.internal.DiagnosticEventRepository
import app.ads.internal.DisplayEvents
import ads.internal.EventChannelHolderB
import ads.internal.FileStore
import ads.internal.LegacyUserConsentRepository
import ads.internal.SessionRepository
import app.ads3.AdCache
import app.ads3.AdEventSink
import app.ads3.AdsPlaceholder
import app.ads3.BridgeRegistry
import app.ads3.ClockProvider
import app.ads3.EventRecord
import app.ads3.FileExtensionExtractor
import app.ads3.MediaCache
import app.ads3.MediationInfoConverter
import app.ads3.MediationProviderMapper
import app.ads3.MetricsRecorder
import app.ads3.RequestPolicyProvider
import app.ads3.SessionHolder
import app.ads3.SessionRepositoryHolder
import app.ads3.SessionRepositoryHolder2
import app.ads3.TaskScheduler
import app.galtarel.ThrottledQueue
import app.ads3.WarmNonInitSignals
import ads4.AppContext
import ads4.ContextProvider
import app.analytics.ConsentProvider
import app.async.AsyncTaskRunner
import app.async.GifHolder
import app.async.PurchaseProcessor
import app.billing.BillingClientDefaults
import app.billing.BillingConnector
import billing.BillingVersionReader
import app.billing.client.BillingClientBridge
import app.billing.products.ProductCatalog
import app.billing.products.ProductDetailsFetcher
import app.coroutines2.EmitScope
import app.coroutines2.InterstitialConfig
import app.coroutines2.PublicJob
import app.coroutines2.ScopeName
import app.debug.DebugLog
import app.dispatch.CoroutineDispatchers
import app.events2.GetDiagnosticEventRequest
import app.events2.TransactionDataBuilder
import app.events2.TransactionEventSink
import app.lifecycle2.AdFormat2
import app.lifecycle2.AdFormatHolder
import app.lifecycle2.AppLifecycleObserver
import app.lifecycle2.AssetLoader
import app.lifecycle2.ClientInfoContinuation
import app.lifecycle2.ClientInfoSource
import app.lifecycle2.ConfigSender
import app.lifecycle2.DeveloperConsentSource
import app.lifecycle2.DeviceInfoProvider
import app.lifecycle2.DiagnosticEventSource
import app.lifecycle2.DisplayErrorHolder
import app.lifecycle2.EditorActionListener
import app.lifecycle2.FileDownloader
import app.lifecycle2.NetworkInfoProvider
import app.lifecycle2.PackSelection
import app.lifecycle2.PlatformInfoCollector
import app.lifecycle2.SignalProvider
import app.lifecycle2.StringProvider
import app.unityads.Logger2
import app.net.RequestContext
import app.reflection.ReflectionBridge
import app.session.ConsentStore
import app.storage.WebViewConfigStore

/**
 * Holds the container and an index fixed at construction; the index picks the branch of invoke on
 * every call, so one instance always builds the same kind of service.
 */
class ComponentProvider2(
    val container: DependencyContainer,
    val index: Int
) : () -> Any? {
    /**
     * Resolves dependencies in argument order and passes them straight to a constructor; each `as`
     * cast throws if the container hands back an object of another type, or null for a non-null
     * type, so a misregistered key fails here rather than later.
     */
    override fun invoke(): Any? {
        // Indices 0 through 28 each map to one service; any other value, including negatives,
        // falls through to the else branch and builds DisplayEvents.
        return when (index) {
            0 -> {
                // The FileExtensionExtractor built here is itself requested by the AssetLoader
                // branch at index 5.
                FileExtensionExtractor(container.resolve(ServiceKey("", EventRecord::class)) as EventRecord)
            }
            1 -> {
                // This branch resolves RequestContext under the MEMORY name; the listener it
                // builds is later requested by the else branch.
                EditorActionListener(container.resolve(ServiceKey("MEMORY", RequestContext::class)) as RequestContext)
            }
            2 -> {
                SessionHolder(
                    container.resolve(ServiceKey("", SessionRepository::class)) as SessionRepository,
                    container.resolve(ServiceKey("", GifHolder::class)) as GifHolder
                )
            }
            3 -> {
                ClientInfoSource(
                    container.resolve(ServiceKey("", ContextProvider::class)) as ContextProvider,
                    container.resolve(ServiceKey("", StringProvider::class)) as StringProvider,
                    container.resolve(ServiceKey("", SignalProvider::class)) as SignalProvider,
                    container.resolve(ServiceKey("", Logger2::class)) as Logger2
                )
            }
            4 -> {
                // Indices 4, 13 and 22 share one recipe and differ only in the ScopeName: resolve
                // the dispatcher bundle, the "sdk" handler and the "public_job" parent, then join
                // parent job, scopeDispatcher, name and handler with plus, in that order, before
                // passing the sum to sr.c0_2.a.
                val dispatchers = container.resolve(ServiceKey("", CoroutineDispatchers::class)) as CoroutineDispatchers
                val errorHandler = container.resolve(ServiceKey("sdk", InterstitialConfig::class)) as InterstitialConfig
                val parentJob = container.resolve(ServiceKey("public_job", PublicJob::class)) as PublicJob
                sr.c0_2.a(
                    parentJob +
                    dispatchers.scopeDispatcher +
                    ScopeName("init_scope") +
                    errorHandler
                )
            }
            5 -> {
                // Needs the io_dispatcher, the extractor from index 0, both caches and the session
                // repository; none of these are built here, so they must be registered before this
                // index is invoked.
                AssetLoader(
                    container.resolve(ServiceKey("io_dispatcher", sr.w_2::class)) as sr.w_2,
                    container.resolve(ServiceKey("", MediaCache::class)) as MediaCache,
                    container.resolve(ServiceKey("", FileExtensionExtractor::class)) as FileExtensionExtractor,
                    container.resolve(ServiceKey("", AdCache::class)) as AdCache,
                    container.resolve(ServiceKey("", SessionRepository::class)) as SessionRepository
                )
            }
            6 -> {
                // The ConfigSender is chosen by the "glinfo.pb" name; index 18 asks for another
                // ConfigSender under "iap_transaction.pb", so the name alone decides which
                // instance each consumer gets.
                PlatformInfoCollector(
                    container.resolve(ServiceKey("", ContextProvider::class)) as ContextProvider,
                    container.resolve(ServiceKey("glinfo.pb", ConfigSender::class)) as ConfigSender,
                    container.resolve(ServiceKey("", DeviceInfoProvider::class)) as DeviceInfoProvider,
                    container.resolve(ServiceKey("", ClientInfoContinuation::class)) as ClientInfoContinuation,
                    container.resolve(ServiceKey("", AppLifecycleObserver::class)) as AppLifecycleObserver,
                    container.resolve(ServiceKey("", Logger2::class)) as Logger2
                )
            }
            7 -> {
                // Takes SessionRepositoryHolder2, a separate type from the SessionRepositoryHolder
                // that the CampaignRepository branch at index 21 requests.
                DisplayErrorHolder(container.resolve(ServiceKey("", SessionRepositoryHolder2::class)) as SessionRepositoryHolder2)
            }
            8 -> {
                AdFormatHolder(container.resolve(ServiceKey("", AdFormat2::class)) as AdFormat2)
            }
            9 -> {
                PackSelection(container.resolve(ServiceKey("webview_config.pb", WebViewConfigStore::class)) as WebViewConfigStore)
            }
            10 -> {
                // Needs the FileStore that index 19 assembles from eleven dependencies, along with
                // the event sink and clock shared with that FileStore.
                TaskScheduler(
                    container.resolve(ServiceKey("", FileStore::class)) as FileStore,
                    container.resolve(ServiceKey("", SessionRepository::class)) as SessionRepository,
                    container.resolve(ServiceKey("", AdEventSink::class)) as AdEventSink,
                    container.resolve(ServiceKey("", ClockProvider::class)) as ClockProvider
                )
            }
            11 -> {
                // Indices 11 and 12 differ from the init, load and refresh scopes: the dispatcher
                // comes from the "default_dispatcher" key, no public_job parent is resolved, and
                // sr.c0_2.d() takes its place in the sum; only index 12 appends the "sdk" handler.
                sr.c0_2.a(
                    container.resolve(ServiceKey("default_dispatcher", sr.w_2::class)) as sr.w_2 +
                    sr.c0_2.d() +
                    ScopeName("optimistic_scope")
                )
            }
            12 -> {
                sr.c0_2.a(
                    container.resolve(ServiceKey("default_dispatcher", sr.w_2::class)) as sr.w_2 +
                    sr.c0_2.d() +
                    ScopeName("device_info_scope") +
                    container.resolve(ServiceKey("sdk", InterstitialConfig::class)) as InterstitialConfig
                )
            }
            13 -> {
                val dispatchers = container.resolve(ServiceKey("", CoroutineDispatchers::class)) as CoroutineDispatchers
                val errorHandler = container.resolve(ServiceKey("sdk", InterstitialConfig::class)) as InterstitialConfig
                val parentJob = container.resolve(ServiceKey("public_job", PublicJob::class)) as PublicJob
                sr.c0_2.a(
                    parentJob +
                    dispatchers.scopeDispatcher +
                    ScopeName("load_scope") +
                    errorHandler
                )
            }
            14 -> {
                // Receives the scope named "device_info_scope", the same name index 12 gives the
                // scope it builds, together with the io_dispatcher and the ClientInfoSource from
                // index 3.
                WarmNonInitSignals(
                    container.resolve(ServiceKey("device_info_scope", EmitScope::class)) as EmitScope,
                    container.resolve(ServiceKey("io_dispatcher", sr.w_2::class)) as sr.w_2,
                    container.resolve(ServiceKey("", ClientInfoSource::class)) as ClientInfoSource,
                    container.resolve(ServiceKey("", AdEventSink::class)) as AdEventSink,
                    container.resolve(ServiceKey("", Logger2::class)) as Logger2
                )
            }
            15 -> {
                // Pairs with index 11 through the "optimistic_scope" name, and also takes the
                // PlatformInfoCollector from index 6.
                AsyncTaskRunner(
                    container.resolve(ServiceKey("", SessionRepository::class)) as SessionRepository,
                    container.resolve(ServiceKey("", BridgeRegistry::class)) as BridgeRegistry,
                    container.resolve(ServiceKey("", AdEventSink::class)) as AdEventSink,
                    container.resolve(ServiceKey("optimistic_scope", EmitScope::class)) as EmitScope,
                    container.resolve(ServiceKey("", PlatformInfoCollector::class)) as PlatformInfoCollector,
                    container.resolve(ServiceKey("", Logger2::class)) as Logger2,
                    container.resolve(ServiceKey("io_dispatcher", sr.w_2::class)) as sr.w_2
                )
            }
            16 -> {
                // Every failure path in this branch yields null, so whoever resolves the billing
                // connector must tolerate its absence.
                val logger = container.resolve(ServiceKey("", Logger2::class)) as Logger2
                val reader = BillingVersionReader()
                val contextProvider = container.resolve(ServiceKey("", ContextProvider::class)) as ContextProvider
                val context = AppContext.applicationContext
                // Without an application context nothing can be constructed, so this logs through
                // Logger2 and yields null without touching the reflection bridge.
                if (context == null) {
                    logger.d("BillingClientAdapterFactory: ApplicationContext not initialized", null)
                    null as Any?
                } else {
                    try {
                        // Billing is only offered when the bridged class exists and all its expected members were resolved
                        val bridge: ReflectionBridge = BillingClientBridge(7, Any())
                        val className = bridge.className as String
                        // A missing class is caught locally and turned into null; the first
                        // message prints only when the bridge's logErrors flag is set, while the
                        // message below prints in every such case.
                        val bridgeClass: Class<*>? = try {
                            Class.forName(className)
                        } catch (e: ClassNotFoundException) {
                            if (bridge.logErrors) {
                                DebugLog.error("ERROR: Could not find Class %s %s", className, e.localizedMessage)
                            }
                            null
                        }
                        if (bridgeClass == null) {
                            DebugLog.error("ERROR: Could not find class %s", className)
                            // This return leaves invoke itself, not just the branch, which gives
                            // the same null result the branch value would.
                            return null
                        }
                        // A new bridge is created on each invoke, and initialize runs only when
                        // its initialized flag is still false.
                        if (!bridge.initialized) {
                            bridge.initialize()
                        }
                        // Partial resolution counts as failure: if even one expected member was
                        // not found, the sizes differ, for example 5 resolved against 6 expected,
                        // and the branch returns null.
                        if ((bridge.resolvedMembers as HashMap<*, *>).size != (bridge.expectedMembers as Map<*, *>).size) {
                            return null
                        }
                        BillingClientDefaults.defaultValue
                        // The client is created from the application context checked above; the
                        // billing version is then read and both are handed to BillingConnector.
                        val client = com.facebook.appevents.h_2.h(context)
                        val version = reader.loadBillingVersion()
                        BillingConnector(client, version)
                    } catch (e: Throwable) {
                        // Any Throwable from reflection, client creation or version reading is
                        // swallowed here and becomes null, with nothing logged.
                        null as Any?
                    }
                }
            }
            17 -> {
                // Wraps two fetchers over the same BillingConnector, one tagged "inapp" and one
                // "subs", inside an outer ProductDetailsFetcher; index 16 returns null on failure,
                // and if the container passes that null on, the non-null cast here throws.
                ProductDetailsFetcher(
                    ProductDetailsFetcher(container.resolve(ServiceKey("", BillingConnector::class)) as BillingConnector, "inapp"),
                    ProductDetailsFetcher(container.resolve(ServiceKey("", BillingConnector::class)) as BillingConnector, "subs")
                )
            }
            18 -> {
                // Draws on the "transaction_scope" scope, the billing connector, the
                // product-details fetcher from index 17 and a ConfigSender registered as
                // "iap_transaction.pb", so it depends on the billing branch succeeding.
                PurchaseProcessor(
                    container.resolve(ServiceKey("transaction_scope", EmitScope::class)) as EmitScope,
                    container.resolve(ServiceKey("", BillingConnector::class)) as BillingConnector,
                    container.resolve(ServiceKey("", TransactionEventSink::class)) as TransactionEventSink,
                    container.resolve(ServiceKey("", TransactionDataBuilder::class)) as TransactionDataBuilder,
                    container.resolve(ServiceKey("", EventChannelHolderB::class)) as EventChannelHolderB,
                    container.resolve(ServiceKey("iap_transaction.pb", ConfigSender::class)) as ConfigSender,
                    container.resolve(ServiceKey("", ProductCatalog::class)) as ProductCatalog,
                    container.resolve(ServiceKey("", SessionRepository::class)) as SessionRepository,
                    container.resolve(ServiceKey("", ProductDetailsFetcher::class)) as ProductDetailsFetcher,
                    container.resolve(ServiceKey("", Logger2::class)) as Logger2
                )
            }
            19 -> {
                // The two FileDownloader instances share a type and are told apart only by the
                // "local" and "remote" names; swapping them at registration would swap their roles
                // without any type error.
                FileStore(
                    container.resolve(ServiceKey("io_dispatcher", sr.w_2::class)) as sr.w_2,
                    container.resolve(ServiceKey("", MetricsRecorder::class)) as MetricsRecorder,
                    container.resolve(ServiceKey("local", FileDownloader::class)) as FileDownloader,
                    container.resolve(ServiceKey("remote", FileDownloader::class)) as FileDownloader,
                    container.resolve(ServiceKey("", ContextProvider::class)) as ContextProvider,
                    container.resolve(ServiceKey("", SessionRepository::class)) as SessionRepository,
                    container.resolve(ServiceKey("", ConsentStore::class)) as ConsentStore,
                    container.resolve(ServiceKey("", ThrottledQueue::class)) as ThrottledQueue,
                    container.resolve(ServiceKey("", MediaCache::class)) as MediaCache,
                    container.resolve(ServiceKey("", AdEventSink::class)) as AdEventSink,
                    container.resolve(ServiceKey("", ClockProvider::class)) as ClockProvider
                )
            }
            20 -> {
                val repository = container.resolve(ServiceKey("", SessionRepository::class)) as SessionRepository
                val gifHolder = container.resolve(ServiceKey("", GifHolder::class)) as GifHolder
                AdsPlaceholder()
            }
            21 -> {
                CampaignRepository(container.resolve(ServiceKey("", SessionRepositoryHolder::class)) as SessionRepositoryHolder)
            }
            22 -> {
                val dispatchers = container.resolve(ServiceKey("", CoroutineDispatchers::class)) as CoroutineDispatchers
                val errorHandler = container.resolve(ServiceKey("sdk", InterstitialConfig::class)) as InterstitialConfig
                val parentJob = container.resolve(ServiceKey("public_job", PublicJob::class)) as PublicJob
                sr.c0_2.a(
                    parentJob +
                    dispatchers.scopeDispatcher +
                    ScopeName("ad_refresh_scope") +
                    errorHandler
                )
            }
            23 -> {
                DeveloperConsentRepository(container.resolve(ServiceKey("", DeveloperConsentSource::class)) as DeveloperConsentSource)
            }
            24 -> {
                // Combines the collector from index 6 and the client info from index 3 with
                // network info and the session repository.
                DeviceInfoRepository(
                    container.resolve(ServiceKey("", PlatformInfoCollector::class)) as PlatformInfoCollector,
                    container.resolve(ServiceKey("", NetworkInfoProvider::class)) as NetworkInfoProvider,
                    container.resolve(ServiceKey("", ClientInfoSource::class)) as ClientInfoSource,
                    container.resolve(ServiceKey("", SessionRepository::class)) as SessionRepository
                )
            }
            25 -> {
                // Receives the "default_dispatcher" rather than the io_dispatcher that FileStore
                // and AssetLoader take.
                DiagnosticEventRepository(
                    container.resolve(ServiceKey("", ConsentProvider::class)) as ConsentProvider,
                    container.resolve(ServiceKey("", GetDiagnosticEventRequest::class)) as GetDiagnosticEventRequest,
                    container.resolve(ServiceKey("default_dispatcher", sr.w_2::class)) as sr.w_2
                )
            }
            26 -> {
                LegacyUserConsentRepository(container.resolve(ServiceKey("", DiagnosticEventSource::class)) as DiagnosticEventSource)
            }
            27 -> {
                MediationInfoConverter(container.resolve(ServiceKey("", MediationProviderMapper::class)) as MediationProviderMapper)
            }
            28 -> {
                RequestPolicyProvider(
                    container.resolve(ServiceKey("", SessionRepository::class)) as SessionRepository,
                    0
                )
            }
            else -> {
                // Reached for every index outside 0 to 28; it needs the EditorActionListener from
                // index 1 and the same MediationProviderMapper used by index 27.
                DisplayEvents(
                    container.resolve(ServiceKey("", EditorActionListener::class)) as EditorActionListener,
                    container.resolve(ServiceKey("", MediationProviderMapper::class)) as MediationProviderMapper
                )
            }
        }
    }
    
    constructor(
        chunkEncoder: app.codec.ChunkEncoder,
        container: DependencyContainer,
        index: Int
    ) : this(container, index)
}
