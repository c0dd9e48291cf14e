/*
 * Acts as a many-way factory: the constructor fixes an integer kind, and each invoke call switches
 * on it, resolves that product's inputs from the container by ServiceKey, casts each one to the
 * type it expects, and builds the product from them. Most inputs are looked up under an empty
 * qualifier, while task scopes, request policies, the dispatcher, one request queue and one proto
 * store are told apart by string qualifiers. Several products are also inputs to other kinds, such
 * as StorageCache, EventArchive and EventIdGenerator feeding EventBatchBuilder, so the container
 * must be able to supply those types before such kinds are invoked. Kinds 0 through 28 are matched
 * one by one, and every other value builds AdSettings.
 */
package app.di

import app.ads.AdCache
import app.ads.AdPrefetcher
import app.ads.AdSettings
import app.cache.StorageCache
import app.concurrent.TaskDispatcher
import app.concurrent.TaskHandles
import app.concurrent.TaskScope
import app.config.SdkConfig
import app.device.TimeSource
import app.events.EventBatchBuilder
import app.events.EventContextBuilder
import app.events.EventFormatter
import app.events.EventIdGenerator
import app.events.EventPayloadFactory
import app.events.EventRequestQueue
import app.events.EventRetryPolicy
import app.events.EventSerializer
import app.events.EventStore
import app.events.LifecycleEventManager
import app.events.OperativeEventManager
import app.events.RevenueEventManager
import app.events.TransactionEventManager
import app.metrics.MetricsRecorder
import app.module.ModuleScope
import app.network.RequestSender
import app.persistence.DataStoreFactory
import app.protocol.EventType
import app.repository.AdRepository
import app.repository.CacheRepository
import ads.internal.CampaignRepository
import ads.internal.DeviceInfoRepository
import ads.internal.DiagnosticEventRepository
import app.repository.MeasurementRepository
import app.repository.PlacementRepository
import app.repository.RepositoryCallback
import app.repository.RevenueRepository
import ads.internal.SessionRepository
import app.repository.SettingsRepository
import app.repository.TransactionRepository
import app.sessions.SessionActivator
import app.sessions.SessionFinisher
import app.sessions.SessionImpressionReporter
import app.sessions.SessionInitializer
import app.sessions.SessionStarter
import app.sessions.SessionStateReader
import app.storage.EventArchive
import app.storage.LifecycleStore
import app.storage.ProtoFileStore
import app.storage.StorageStatus
import app.store.Storage
import app.tracking.TrackingRecorder
import app.usecase.AdLoader
import app.usecase.ClientInfoProvider
import app.usecase.PlacementLoader
import app.usecase.PlacementLookup
import app.usecase.RequestPolicy
import app.usecase.SendDiagnosticEvent
import app.usecase.SettingsReader
import app.usecase.TimestampProvider
import app.usecase.UniversalRequestBuilder
import kotlin.jvm.functions.Function0

/**
 * Builds the dependency selected by [kind], resolving its inputs from [container].
 */
class ComponentFactory(
    @JvmField val container: DependencyContainer,
    @JvmField val kind: Int
) : Function0<Any> {

    /**
     * Fixes kind at 9, so invoke on an instance made this way returns the task handle wired to the
     * diagnostic event repository and never any other product.
     */
    constructor(scope: ModuleScope, container: DependencyContainer) : this(container, 9)

    /**
     * Each call resolves its inputs afresh, in the order they appear in the branch, and passes
     * them by position, so argument order must match each constructor's parameter order; a failing
     * resolve or a mismatched cast throws before the product is built.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                // EventPayloadFactory needs an EventContextBuilder, the type kind 3 builds, and
                // kind 2 in turn resolves EventPayloadFactory, so kinds 3, 0 and 2 form a chain
                // that the container has to satisfy from the start.
                val sessionRepository = container.resolve(ServiceKey("", SessionRepository::class)) as SessionRepository
                val eventContextBuilder = container.resolve(ServiceKey("", EventContextBuilder::class)) as EventContextBuilder
                return EventPayloadFactory(sessionRepository, eventContextBuilder)
            }
            1 -> {
                // AdLoader takes five inputs, one of them the SettingsReader that
                // AuxComponentFactory builds for its non-zero kinds.
                val adRepository = container.resolve(ServiceKey("", AdRepository::class)) as AdRepository
                val sdkConfig = container.resolve(ServiceKey("", SdkConfig::class)) as SdkConfig
                val sendDiagnosticEvent = container.resolve(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
                val settingsReader = container.resolve(ServiceKey("", SettingsReader::class)) as SettingsReader
                val cacheRepository = container.resolve(ServiceKey("", CacheRepository::class)) as CacheRepository
                return AdLoader(adRepository, sdkConfig, sendDiagnosticEvent, settingsReader, cacheRepository)
            }
            2 -> {
                val eventPayloadFactory = container.resolve(ServiceKey("", EventPayloadFactory::class)) as EventPayloadFactory
                val timeSource = container.resolve(ServiceKey("", TimeSource::class)) as TimeSource
                return EventSerializer(eventPayloadFactory, timeSource)
            }
            3 -> {
                // EventContextBuilder takes client, device, settings and campaign sources, all
                // resolved under the empty qualifier.
                val clientInfoProvider = container.resolve(ServiceKey("", ClientInfoProvider::class)) as ClientInfoProvider
                val deviceInfoRepository = container.resolve(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository
                val settingsRepository = container.resolve(ServiceKey("", SettingsRepository::class)) as SettingsRepository
                val campaignRepository = container.resolve(ServiceKey("", CampaignRepository::class)) as CampaignRepository
                return EventContextBuilder(clientInfoProvider, deviceInfoRepository, settingsRepository, campaignRepository)
            }
            4 -> {
                val universalRequestBuilder = container.resolve(ServiceKey("", UniversalRequestBuilder::class)) as UniversalRequestBuilder
                // The dispatcher is looked up with the "default_dispatcher" qualifier rather than
                // the empty one used for most inputs.
                val dispatcher = container.resolve(ServiceKey("default_dispatcher", TaskDispatcher::class)) as TaskDispatcher
                val sessionRepository = container.resolve(ServiceKey("", SessionRepository::class)) as SessionRepository
                val storageStatus = container.resolve(ServiceKey("", StorageStatus::class)) as StorageStatus
                val adCache = container.resolve(ServiceKey("", AdCache::class)) as AdCache
                // This branch alone takes the "operative" queue and the "op_event_req" policy;
                // kinds 5 to 7 resolve the "other_req" policy instead.
                val operativeQueue = container.resolve(ServiceKey("operative", EventRequestQueue::class)) as EventRequestQueue
                val requestPolicy = container.resolve(ServiceKey("op_event_req", RequestPolicy::class)) as RequestPolicy
                val sendDiagnosticEvent = container.resolve(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
                // AdCache and AdPrefetcher are the types kinds 27 and 28 build, so the operative
                // manager depends on both of those bindings.
                val adPrefetcher = container.resolve(ServiceKey("", AdPrefetcher::class)) as AdPrefetcher
                return OperativeEventManager(
                    universalRequestBuilder,
                    dispatcher,
                    sessionRepository,
                    storageStatus,
                    adCache,
                    operativeQueue,
                    requestPolicy,
                    sendDiagnosticEvent,
                    adPrefetcher
                )
            }
            5 -> {
                val universalRequestBuilder = container.resolve(ServiceKey("", UniversalRequestBuilder::class)) as UniversalRequestBuilder
                // Each of kinds 5, 6 and 7 resolves its own named TaskScope: "transaction_scope"
                // here, "ilrd_scope" for kind 6, "lifecycle_scope" for kind 7.
                val scope = container.resolve(ServiceKey("transaction_scope", TaskScope::class)) as TaskScope
                val transactionRepository = container.resolve(ServiceKey("", TransactionRepository::class)) as TransactionRepository
                val requestSender = container.resolve(ServiceKey("", RequestSender::class)) as RequestSender
                val requestPolicy = container.resolve(ServiceKey("other_req", RequestPolicy::class)) as RequestPolicy
                // The proto store is resolved under the "iap_transaction.pb" qualifier, while kind
                // 20 constructs a ProtoFileStore from a DataStoreFactory without any qualifier of
                // its own.
                val transactionStore = container.resolve(ServiceKey("iap_transaction.pb", ProtoFileStore::class)) as ProtoFileStore
                val sendDiagnosticEvent = container.resolve(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
                return TransactionEventManager(
                    universalRequestBuilder,
                    scope,
                    transactionRepository,
                    requestSender,
                    requestPolicy,
                    transactionStore,
                    sendDiagnosticEvent
                )
            }
            6 -> {
                val universalRequestBuilder = container.resolve(ServiceKey("", UniversalRequestBuilder::class)) as UniversalRequestBuilder
                // Kind 12 resolves this same "ilrd_scope" key, so whatever the container binds
                // there is shared by RevenueEventManager and EventArchive.
                val scope = container.resolve(ServiceKey("ilrd_scope", TaskScope::class)) as TaskScope
                val revenueRepository = container.resolve(ServiceKey("", RevenueRepository::class)) as RevenueRepository
                val requestSender = container.resolve(ServiceKey("", RequestSender::class)) as RequestSender
                val requestPolicy = container.resolve(ServiceKey("other_req", RequestPolicy::class)) as RequestPolicy
                val timeSource = container.resolve(ServiceKey("", TimeSource::class)) as TimeSource
                // Unlike kind 5, the revenue manager takes a TimeSource as its last argument and
                // no diagnostic sender.
                return RevenueEventManager(universalRequestBuilder, scope, revenueRepository, requestSender, requestPolicy, timeSource)
            }
            7 -> {
                val universalRequestBuilder = container.resolve(ServiceKey("", UniversalRequestBuilder::class)) as UniversalRequestBuilder
                // LifecycleEventManager takes eight inputs, including both DeviceInfoRepository
                // and ClientInfoProvider, which kind 3 also uses for EventContextBuilder.
                val scope = container.resolve(ServiceKey("lifecycle_scope", TaskScope::class)) as TaskScope
                val lifecycleStore = container.resolve(ServiceKey("", LifecycleStore::class)) as LifecycleStore
                val deviceInfoRepository = container.resolve(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository
                val requestSender = container.resolve(ServiceKey("", RequestSender::class)) as RequestSender
                val requestPolicy = container.resolve(ServiceKey("other_req", RequestPolicy::class)) as RequestPolicy
                val clientInfoProvider = container.resolve(ServiceKey("", ClientInfoProvider::class)) as ClientInfoProvider
                val timeSource = container.resolve(ServiceKey("", TimeSource::class)) as TimeSource
                return LifecycleEventManager(
                    universalRequestBuilder,
                    scope,
                    lifecycleStore,
                    deviceInfoRepository,
                    requestSender,
                    requestPolicy,
                    clientInfoProvider,
                    timeSource
                )
            }
            8 -> {
                // StorageCache wraps Storage alone; kind 13 resolves StorageCache as one of the
                // inputs to EventBatchBuilder.
                val storage = container.resolve(ServiceKey("", Storage::class)) as Storage
                return StorageCache(storage)
            }
            9 -> {
                val diagnosticEventRepository = container.resolve(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository
                // The handle notifies the diagnostic event repository once it completes.
                val handle = TaskHandles.newHandle()
                // The callback is attached before the handle is returned, so every caller receives
                // the handle already wired to the diagnostic event repository; unlike other kinds,
                // the product here comes from TaskHandles rather than a constructor.
                handle.onCompletion(RepositoryCallback(diagnosticEventRepository, 3))
                return handle
            }
            10 -> {
                val timeSource = container.resolve(ServiceKey("", TimeSource::class)) as TimeSource
                // EventIdGenerator needs only a TimeSource and is one of the inputs kind 13
                // resolves.
                return EventIdGenerator(timeSource)
            }
            11 -> {
                val placementRepository = container.resolve(ServiceKey("", PlacementRepository::class)) as PlacementRepository
                val sendDiagnosticEvent = container.resolve(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
                return PlacementLoader(placementRepository, sendDiagnosticEvent)
            }
            12 -> {
                // EventArchive pairs a formatter with the "ilrd_scope" task scope and a time
                // source.
                val eventFormatter = container.resolve(ServiceKey("", EventFormatter::class)) as EventFormatter
                val scope = container.resolve(ServiceKey("ilrd_scope", TaskScope::class)) as TaskScope
                val timeSource = container.resolve(ServiceKey("", TimeSource::class)) as TimeSource
                return EventArchive(eventFormatter, scope, timeSource)
            }
            13 -> {
                // EventBatchBuilder is assembled from the types built by kinds 8, 12 and 10
                // (StorageCache, EventArchive, EventIdGenerator) plus settings and time, so those
                // bindings must be resolvable when this kind runs.
                val settingsRepository = container.resolve(ServiceKey("", SettingsRepository::class)) as SettingsRepository
                val timeSource = container.resolve(ServiceKey("", TimeSource::class)) as TimeSource
                val storageCache = container.resolve(ServiceKey("", StorageCache::class)) as StorageCache
                val eventArchive = container.resolve(ServiceKey("", EventArchive::class)) as EventArchive
                val eventIdGenerator = container.resolve(ServiceKey("", EventIdGenerator::class)) as EventIdGenerator
                return EventBatchBuilder(settingsRepository, timeSource, storageCache, eventArchive, eventIdGenerator)
            }
            14 -> {
                // Kinds 14, 15 and 16 resolve the same three inputs and differ only in the
                // EventType passed last, so each call yields a separate queue bound to one event
                // type: universal here, diagnostic for 15, operative for 16.
                val requestSender = container.resolve(ServiceKey("", RequestSender::class)) as RequestSender
                val eventStore = container.resolve(ServiceKey("", EventStore::class)) as EventStore
                val eventRetryPolicy = container.resolve(ServiceKey("", EventRetryPolicy::class)) as EventRetryPolicy
                val eventType = EventType.UNIVERSAL_EVENT
                return EventRequestQueue(requestSender, eventStore, eventRetryPolicy, eventType)
            }
            15 -> {
                val requestSender = container.resolve(ServiceKey("", RequestSender::class)) as RequestSender
                val eventStore = container.resolve(ServiceKey("", EventStore::class)) as EventStore
                val eventRetryPolicy = container.resolve(ServiceKey("", EventRetryPolicy::class)) as EventRetryPolicy
                // Same inputs as kind 14; only the DIAGNOSTIC_EVENT type sets this queue apart.
                val eventType = EventType.DIAGNOSTIC_EVENT
                return EventRequestQueue(requestSender, eventStore, eventRetryPolicy, eventType)
            }
            16 -> {
                val requestSender = container.resolve(ServiceKey("", RequestSender::class)) as RequestSender
                val eventStore = container.resolve(ServiceKey("", EventStore::class)) as EventStore
                val eventRetryPolicy = container.resolve(ServiceKey("", EventRetryPolicy::class)) as EventRetryPolicy
                // Same inputs as kinds 14 and 15; only the OPERATIVE_EVENT type sets this queue
                // apart.
                val eventType = EventType.OPERATIVE_EVENT
                return EventRequestQueue(requestSender, eventStore, eventRetryPolicy, eventType)
            }
            17 -> {
                // Kinds 17, 18 and 19 take the same measurement repository and diagnostic sender
                // pair and differ only in the class built from them.
                val measurementRepository = container.resolve(ServiceKey("", MeasurementRepository::class)) as MeasurementRepository
                val sendDiagnosticEvent = container.resolve(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
                return SessionStarter(measurementRepository, sendDiagnosticEvent)
            }
            18 -> {
                val measurementRepository = container.resolve(ServiceKey("", MeasurementRepository::class)) as MeasurementRepository
                val sendDiagnosticEvent = container.resolve(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
                // Builds SessionFinisher from the same pair of inputs as kind 17.
                return SessionFinisher(measurementRepository, sendDiagnosticEvent)
            }
            19 -> {
                val measurementRepository = container.resolve(ServiceKey("", MeasurementRepository::class)) as MeasurementRepository
                val sendDiagnosticEvent = container.resolve(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
                // Builds SessionImpressionReporter from the same pair of inputs as kinds 17 and
                // 18.
                return SessionImpressionReporter(measurementRepository, sendDiagnosticEvent)
            }
            20 -> {
                val dataStoreFactory = container.resolve(ServiceKey("", DataStoreFactory::class)) as DataStoreFactory
                // ProtoFileStore is built from a DataStoreFactory alone; kind 5 resolves its store
                // under a named key instead.
                return ProtoFileStore(dataStoreFactory)
            }
            21 -> {
                val placementRepository = container.resolve(ServiceKey("", PlacementRepository::class)) as PlacementRepository
                // PlacementLookup takes only the placement repository, unlike kind 11, which also
                // takes the diagnostic sender.
                return PlacementLookup(placementRepository)
            }
            22 -> {
                val measurementRepository = container.resolve(ServiceKey("", MeasurementRepository::class)) as MeasurementRepository
                // Kinds 22 and 23 each take the measurement repository alone.
                return SessionActivator(measurementRepository)
            }
            23 -> {
                val measurementRepository = container.resolve(ServiceKey("", MeasurementRepository::class)) as MeasurementRepository
                return SessionStateReader(measurementRepository)
            }
            24 -> {
                val storage = container.resolve(ServiceKey("", Storage::class)) as Storage
                val sendDiagnosticEvent = container.resolve(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
                val settingsRepository = container.resolve(ServiceKey("", SettingsRepository::class)) as SettingsRepository
                val measurementRepository = container.resolve(ServiceKey("", MeasurementRepository::class)) as MeasurementRepository
                // SessionInitializer is the only session-related product here that needs Storage
                // and settings as well as the measurement repository.
                return SessionInitializer(storage, sendDiagnosticEvent, settingsRepository, measurementRepository)
            }
            25 -> {
                val storage = container.resolve(ServiceKey("", Storage::class)) as Storage
                val sendDiagnosticEvent = container.resolve(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
                val timeSource = container.resolve(ServiceKey("", TimeSource::class)) as TimeSource
                val timestampProvider = container.resolve(ServiceKey("", TimestampProvider::class)) as TimestampProvider
                // TrackingRecorder takes both a TimeSource and a TimestampProvider, with the
                // diagnostic sender second; its argument order differs from MetricsRecorder's
                // below.
                return TrackingRecorder(storage, sendDiagnosticEvent, timeSource, timestampProvider)
            }
            26 -> {
                val storage = container.resolve(ServiceKey("", Storage::class)) as Storage
                val timeSource = container.resolve(ServiceKey("", TimeSource::class)) as TimeSource
                val sendDiagnosticEvent = container.resolve(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
                // MetricsRecorder takes the time source before the diagnostic sender, the reverse
                // of TrackingRecorder, so the positional order must be kept when either branch is
                // edited.
                return MetricsRecorder(storage, timeSource, sendDiagnosticEvent)
            }
            27 -> {
                val storage = container.resolve(ServiceKey("", Storage::class)) as Storage
                // AdCache wraps Storage alone and is one of the inputs resolved by kind 4.
                return AdCache(storage)
            }
            28 -> {
                val storage = container.resolve(ServiceKey("", Storage::class)) as Storage
                val settingsRepository = container.resolve(ServiceKey("", SettingsRepository::class)) as SettingsRepository
                val sendDiagnosticEvent = container.resolve(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent
                // AdPrefetcher needs Storage, settings and the diagnostic sender, and kind 4
                // resolves it for the operative manager.
                return AdPrefetcher(storage, settingsRepository, sendDiagnosticEvent)
            }
            else -> {
                // Every kind outside 0 to 28 reaches this branch, negative values and values above
                // 28 included, so a mistyped kind builds AdSettings without any error.
                val settingsRepository = container.resolve(ServiceKey("", SettingsRepository::class)) as SettingsRepository
                return AdSettings(settingsRepository)
            }
        }
    }
}
