/*
 * Builds one dependency-graph component on demand: the provider is fixed to a single integer index
 * and, when invoked, constructs that index's object. Each branch looks up its inputs from the
 * shared DependencyContainer by pairing a string qualifier with a class, then casts the result to
 * the expected type. The empty qualifier selects the default binding, while named qualifiers such
 * as "default_dispatcher", "io_dispatcher" or the "_scope" names pick among several bindings of
 * the same type. Several branches need types that other branches construct, so resolving one
 * component can pull others out of the container first.
 */
package app.di

import kotlin.coroutines.CoroutineContext
import app.ads3.ActivityLifecycleObserver
import app.ads3.AdEventSink
import ads.AdInitConfig
import app.ads3.AdRequestBuilder
import ads.AdRequestCounter
import ads.AdSessionRepository
import app.ads3.AndroidManifestPropertyHolder
import ads.CheckForGameIdAndTestModeChanges
import app.ads3.DiagnosticsHolder
import ads.DisplayStateTracker
import app.ads3.GameIdChangeHandler
import app.ads3.InitializationDependencies
import app.ads3.MediationInfoMapper
import app.ads3.ModuleInitEnabledChecker
import ads.NonInitSignalSource
import ads.PricingPolicy
import app.ads3.SessionCoordinator
import app.ads3.SessionHolder
import app.ads3.SessionIdProvider
import ads.SessionPolicy
import app.ads3.SessionRepositoryHolder
import ads.SessionStartTracker
import ads.SessionTokenSource
import ads.StoreActionRunnable
import ads.TokenTimeoutProvider
import app.async.OfferwallManager
import bridge.LoggerBridge
import app.codec.ChunkEncoder
import coherence.CoherenceLibraryManager
import dispatchers.DispatcherSet
import app.events.EventHub
import ads4.ContextProvider
import lifecycle.AppContextSource
import app.lifecycle2.ConfigSender
import lifecycle.ContextHandle
import lifecycle.ContextSource
import lifecycle.GetInitializationRequestPayload
import app.lifecycle2.GoogleAppIdDataSource
import app.lifecycle2.InstallReferrerDataSource
import lifecycle.LoggerAdapter
import app.lifecycle2.ModuleInitParamsDataSource
import lifecycle.SerialExecutor
import app.unityads.Logger2
import offerwall.OfferwallManagerHolder
import offerwall.OfferwallManagerWrapper
import ads.internal.AccelerometerRepository
import repositories.AppStateRepository
import ads.internal.CampaignRepository
import ads.internal.DeviceInfoRepository
import ads.internal.FocusRepository
import ads.internal.SessionRepository
import ads.internal.TcfRepository
import app.coroutines2.a0_2
import app.coroutines2.c0_2
import app.coroutines2.g1_2
import app.coroutines2.w_2
import app.coroutines2.y_2
import app.coroutines2.z_2
import storage.ProtoDataStore
import app.galtarel.ThrottledQueue

/**
 * Builds the component selected by [index], resolving its dependencies from [container].
 */
class ComponentProvider(@JvmField val container: DependencyContainer, @JvmField val index: Int) : Function0<Any> {

    // The encoder argument is not used.
    @Suppress("UNUSED_PARAMETER")
    constructor(encoder: ChunkEncoder, container: DependencyContainer, index: Int) : this(container, index)

    /**
     * Dispatches on index to a branch that constructs one component. Any index outside 0 to 28,
     * including a negative one, falls through to the AppContextSource branch rather than failing.
     * Each cast throws ClassCastException if the container returns an object of another type for
     * that key.
     */
    override fun invoke(): Any = when (index) {
        0 -> {
            // The four values resolved here are merged with CoroutineContext plus. If two of them
            // carry the same context key, the right-hand one replaces the left, so the order of
            // the additions on the next lines matters.
            val dispatchers = container.resolve(ComponentKey("", DispatcherSet::class)) as DispatcherSet
            val errorHandler = container.resolve(ComponentKey("sdk", y_2::class)) as y_2
            val parentJob: CoroutineContext = container.resolve(ComponentKey("public_job", g1_2::class)) as g1_2
            c0_2.a(parentJob + dispatchers.dispatcher + z_2("ilrd_scope") + errorHandler)
        }
        // Resolves a CheckForGameIdAndTestModeChanges, the same type that index 2 constructs,
        // together with the session repository and pricing policy.
        1 -> GameIdChangeHandler(
            container.resolve(ComponentKey("", CheckForGameIdAndTestModeChanges::class)) as CheckForGameIdAndTestModeChanges,
            container.resolve(ComponentKey("", SessionRepository::class)) as SessionRepository,
            container.resolve(ComponentKey("", PricingPolicy::class)) as PricingPolicy
        )
        // Resolves a SessionIdProvider and an AdEventSink from the container under their default
        // bindings.
        2 -> CheckForGameIdAndTestModeChanges(
            container.resolve(ComponentKey("", SessionIdProvider::class)) as SessionIdProvider,
            container.resolve(ComponentKey("", AdEventSink::class)) as AdEventSink
        )
        3 -> ThrottledQueue(
            container.resolve(ComponentKey("", SessionRepository::class)) as SessionRepository
        )
        // Wraps the Logger2 binding. That binding is itself built by index 28 from the session
        // repository and session policy.
        4 -> {
            LoggerBridge((container.resolve(ComponentKey("", Logger2::class)) as Logger2))
        }
        // Uses the store qualified "privacy_fsm.pb". Index 27 builds the same ConfigSender type
        // but over the "native_configuration.pb" store, so the two differ only in which
        // ProtoDataStore they receive.
        5 -> (container.resolve(ComponentKey("privacy_fsm.pb", ProtoDataStore::class)) as ProtoDataStore).let { appStore ->
            ConfigSender(appStore)
        }
        // Receives the ActivityLifecycleObserver type built by index 8 and the w_2 bound under
        // "default_dispatcher", not the "io_dispatcher" one.
        6 -> FocusRepository(
            container.resolve(ComponentKey("", ActivityLifecycleObserver::class)) as ActivityLifecycleObserver,
            container.resolve(ComponentKey("default_dispatcher", w_2::class)) as w_2,
            container.resolve(ComponentKey("", Logger2::class)) as Logger2
        )
        // Wraps only the session repository.
        7 -> AdSessionRepository(container.resolve(ComponentKey("", SessionRepository::class)) as SessionRepository)
        // Takes the context provider and the logger, the same pair of inputs many other branches
        // below resolve.
        8 -> ActivityLifecycleObserver(
            container.resolve(ComponentKey("", ContextProvider::class)) as ContextProvider,
            container.resolve(ComponentKey("", Logger2::class)) as Logger2
        )
        // Needs FocusRepository and AdSessionRepository, the types indexes 6 and 7 construct, so
        // resolving this branch also resolves those two and, through FocusRepository, the
        // ActivityLifecycleObserver of index 8.
        9 -> StoreActionRunnable(
            container.resolve(ComponentKey("", SessionRepository::class)) as SessionRepository,
            container.resolve(ComponentKey("", FocusRepository::class)) as FocusRepository,
            container.resolve(ComponentKey("", AdSessionRepository::class)) as AdSessionRepository,
            container.resolve(ComponentKey("default_dispatcher", w_2::class)) as w_2,
            container.resolve(ComponentKey("", Logger2::class)) as Logger2
        )
        // Receives the a0_2 bound under "offerwall_scope". Index 12 needs an EventHub, so a lookup
        // through 13 or 14 reaches 12 and then this branch.
        10 -> EventHub(container.resolve(ComponentKey("offerwall_scope", a0_2::class)) as a0_2)
        // Arguments are positional and must stay in the constructor's order. Two of them are a0_2
        // or repository types told apart only by qualifier, here "device_info_scope" for the a0_2.
        11 -> InitializationDependencies(
            container.resolve(ComponentKey("", AdInitConfig::class)) as AdInitConfig,
            container.resolve(ComponentKey("", AdRequestBuilder::class)) as AdRequestBuilder,
            container.resolve(ComponentKey("", DisplayStateTracker::class)) as DisplayStateTracker,
            container.resolve(ComponentKey("", SessionTokenSource::class)) as SessionTokenSource,
            container.resolve(ComponentKey("", AdRequestCounter::class)) as AdRequestCounter,
            container.resolve(ComponentKey("", SessionHolder::class)) as SessionHolder,
            container.resolve(ComponentKey("", SessionRepositoryHolder::class)) as SessionRepositoryHolder,
            container.resolve(ComponentKey("", TokenTimeoutProvider::class)) as TokenTimeoutProvider,
            container.resolve(ComponentKey("", DeviceInfoRepository::class)) as DeviceInfoRepository,
            container.resolve(ComponentKey("", SessionRepository::class)) as SessionRepository,
            container.resolve(ComponentKey("", CampaignRepository::class)) as CampaignRepository,
            container.resolve(ComponentKey("", TcfRepository::class)) as TcfRepository,
            container.resolve(ComponentKey("", AndroidManifestPropertyHolder::class)) as AndroidManifestPropertyHolder,
            container.resolve(ComponentKey("", OfferwallManager::class)) as OfferwallManager,
            container.resolve(ComponentKey("", MediationInfoMapper::class)) as MediationInfoMapper,
            container.resolve(ComponentKey("", NonInitSignalSource::class)) as NonInitSignalSource,
            container.resolve(ComponentKey("device_info_scope", a0_2::class)) as a0_2,
            container.resolve(ComponentKey("", CoherenceLibraryManager::class)) as CoherenceLibraryManager,
        )
        // Takes the EventHub type built by index 10 plus the logger.
        12 -> OfferwallManager(
            container.resolve(ComponentKey("", EventHub::class)) as EventHub,
            container.resolve(ComponentKey("", Logger2::class)) as Logger2,
        )
        // Index 14 builds its holder from the same OfferwallManager key. Whether the two receive
        // one shared instance depends on how the container caches that binding.
        13 -> OfferwallManagerWrapper(
            container.resolve(ComponentKey("", OfferwallManager::class)) as OfferwallManager
        )
        14 -> OfferwallManagerHolder(
            container.resolve(ComponentKey("", OfferwallManager::class)) as OfferwallManager
        )
        // The io_dispatcher binding is chosen here rather than the default one.
        15 -> {
            val dispatcher = container.resolve(ComponentKey("io_dispatcher", w_2::class)) as w_2
            // ContextHandle is constructed inline around the context provider instead of being
            // resolved, so each call of this branch creates a new handle.
            val contextHandle = ContextHandle(container.resolve(ComponentKey("", ContextProvider::class)) as ContextProvider)
            SerialExecutor(dispatcher, contextHandle)
        }
        // Passes the file name "native_configuration.pb", the same string that index 27 uses as
        // its ProtoDataStore qualifier.
        16 -> ChunkEncoder.create(container.resolve(ComponentKey("", ContextProvider::class)) as ContextProvider, (container.resolve(ComponentKey("io_dispatcher", w_2::class)) as w_2), "native_configuration.pb")
        // Wraps the Logger2 binding.
        17 -> LoggerAdapter(container.resolve(ComponentKey("", Logger2::class)) as Logger2)
        // Takes the default dispatcher, the logger and the session repository.
        18 -> SessionCoordinator(container.resolve(ComponentKey("default_dispatcher", w_2::class)) as w_2, container.resolve(ComponentKey("", Logger2::class)) as Logger2, container.resolve(ComponentKey("", SessionRepository::class)) as SessionRepository)
        // Depends on the same three inputs as FocusRepository at index 6: the lifecycle observer,
        // the default dispatcher and the logger.
        19 -> AppStateRepository(container.resolve(ComponentKey("", ActivityLifecycleObserver::class)) as ActivityLifecycleObserver, container.resolve(ComponentKey("default_dispatcher", w_2::class)) as w_2, container.resolve(ComponentKey("", Logger2::class)) as Logger2)
        // Combines context access, the session repository and the logger.
        20 -> AccelerometerRepository(container.resolve(ComponentKey("", ContextProvider::class)) as ContextProvider, container.resolve(ComponentKey("", SessionRepository::class)) as SessionRepository, container.resolve(ComponentKey("", Logger2::class)) as Logger2)
        // Wraps only the session repository, like AdSessionRepository at index 7.
        21 -> SessionStartTracker(container.resolve(ComponentKey("", SessionRepository::class)) as SessionRepository)
        // Indexes 22, 23, 25 and the default branch each take only the context provider.
        22 -> ContextSource(container.resolve(ComponentKey("", ContextProvider::class)) as ContextProvider)
        23 -> GetInitializationRequestPayload(container.resolve(ComponentKey("", ContextProvider::class)) as ContextProvider)
        // Receives the a0_2 bound under "init_scope", distinct from the offerwall and device-info
        // scopes used above.
        24 -> InstallReferrerDataSource(container.resolve(ComponentKey("", ContextProvider::class)) as ContextProvider, container.resolve(ComponentKey("", AdEventSink::class)) as AdEventSink, container.resolve(ComponentKey("init_scope", a0_2::class)) as a0_2)
        25 -> GoogleAppIdDataSource(container.resolve(ComponentKey("", ContextProvider::class)) as ContextProvider)
        // Dispatches on the io_dispatcher binding rather than the default one.
        26 -> ModuleInitParamsDataSource(
            container.resolve(ComponentKey("", DiagnosticsHolder::class)) as DiagnosticsHolder,
            container.resolve(ComponentKey("", AdEventSink::class)) as AdEventSink,
            container.resolve(ComponentKey("io_dispatcher", w_2::class)) as w_2,
            container.resolve(ComponentKey("", ModuleInitEnabledChecker::class)) as ModuleInitEnabledChecker
        )
        // Mirrors index 5 but reads the "native_configuration.pb" store.
        27 -> (container.resolve(ComponentKey("native_configuration.pb", ProtoDataStore::class)) as ProtoDataStore).let { appStore ->
            ConfigSender(appStore)
        }
        // The Logger2 that many other branches depend on is built here from the session repository
        // and the session policy.
        28 -> Logger2((container.resolve(ComponentKey("", SessionRepository::class)) as SessionRepository), (container.resolve(ComponentKey("", SessionPolicy::class)) as SessionPolicy))
        else -> AppContextSource(container.resolve(ComponentKey("", ContextProvider::class)) as ContextProvider)
    }
}
