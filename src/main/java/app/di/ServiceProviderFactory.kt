/*
 * Builds one service per call for a dependency container, choosing the branch by the providerIndex
 * fixed at construction. Each branch looks up its inputs with container.resolve, using a
 * ServiceKey made of a qualifier string and a class, casts each result to the expected type, and
 * passes the inputs to a constructor or factory. The new object is returned as Any?. The factory
 * keeps no state of its own between calls. Types that other branches build are asked back from the
 * container rather than built here, for example DeviceInfoBuilder from branch 25 and
 * SessionSettings from branch 14. Branch 28 also starts the tracker it builds, and branch 13 waits
 * on a coroutine block for its result.
 */
package app.di

import codec.StoreSerializer
import coroutines.Coroutines
import coroutines.Dispatcher
import datastore.PersistentStore
import datastore.StoreFactory
import datastore.StoreMigration
import detection.CompositeDetector
import detection.ContextDetector
import detection.DefaultDetector
import detection.Detector
import device.BatteryInfoProvider
import device.DeviceIdProvider
import device.LocaleInfoProvider
import device.ScreenInfoProvider
import device.TimeProvider
import domain.AdRequestFactory
import domain.DeviceInfoBuilder
import domain.DynamicDeviceInfoBuilder
import domain.HttpClientProvider
import domain.IdentifierProvider
import domain.InitializationRequestBuilder
import domain.OperativeEventFormatter
import domain.OperativeEventStore
import domain.SessionCountersBuilder
import domain.StaticDeviceInfoBuilder
import domain.UniversalRequestSender
import flows.FlowLaunching
import gateway.GatewayClient
import ads4.AppStartTime
import ads4.ApplicationContextProvider
import modules.ModuleFactories
import network.ConnectionMonitor
import network.NetworkSession
import network.SessionTrackerTask
import persistence.StorageType
import platform.PermissionChecker
import privacy.PrivacyRules
import repository.AppLifecycleMonitor
import repository.AppMetadataRepository
import repository.CampaignRepository
import repository.ConsentRepository
import repository.DeveloperConsentRepository
import repository.DiskInfoRepository
import repository.InstallInfoRepository
import ads.internal.LegacyUserConsentRepository
import repository.MediationRepository
import repository.OperativeEventRepository
import repository.PackageInfoRepository
import repository.SessionDataRepository
import repository.SessionTimeTracker
import repository.StoreBackedRepository
import serializers.MessageSerializer
import settings.ByteStringSetting
import settings.MetaDataSource
import settings.PreferencesSource
import settings.SessionSettings
import settings.StringSetting
import storage.JsonStorage
import tracking.AdTracker

import kotlin.coroutines.EmptyCoroutineContext

/**
 * Holds a container and a branch index and acts as a zero-argument function, so the container can
 * call it to build the service selected by providerIndex.
 */
class ServiceProviderFactory(
    @JvmField val container: DependencyContainer,
    @JvmField val providerIndex: Int,
) : () -> Any? {

    @Suppress("UNUSED_PARAMETER")
    constructor(factories: ModuleFactories, container: DependencyContainer, providerIndex: Int) : this(container, providerIndex)

    override fun invoke(): Any? {
        val c = container
        // Each index from 0 to 28 has its own branch. Any other value, including negatives and
        // numbers above 28, falls to the else branch and builds an OperativeEventRepository.
        return when (providerIndex) {
            0 -> {
                // The empty qualifier asks for the unqualified binding. Each cast throws
                // ClassCastException if the container returns some other type, so a mismatched
                // registration fails here and not later.
                val deviceInfoBuilder = c.resolve(ServiceKey("", DeviceInfoBuilder::class)) as DeviceInfoBuilder
                val staticDeviceInfoBuilder = c.resolve(ServiceKey("", StaticDeviceInfoBuilder::class)) as StaticDeviceInfoBuilder
                val sessionCountersBuilder = c.resolve(ServiceKey("", SessionCountersBuilder::class)) as SessionCountersBuilder
                InitializationRequestBuilder(deviceInfoBuilder, staticDeviceInfoBuilder, sessionCountersBuilder)
            }
            1 -> {
                val timeProvider = c.resolve(ServiceKey("", TimeProvider::class)) as TimeProvider
                GatewayClient(timeProvider)
            }
            2 -> {
                val contextProvider = c.resolve(ServiceKey("", ApplicationContextProvider::class)) as ApplicationContextProvider
                // The dispatcher is looked up under the "io_dispatcher" qualifier. Branch 28
                // instead asks for "default_dispatcher", so the two are separate bindings.
                val dispatcher = c.resolve(ServiceKey("io_dispatcher", Dispatcher::class)) as Dispatcher
                val fetchGlInfo = c.resolve(ServiceKey("glinfo", StoreMigration::class)) as StoreMigration
                // The store gets a scope built from the io dispatcher plus a supervisor job, and
                // takes one migration resolved under the "glinfo" qualifier.
                StoreFactory.create(
                    MessageSerializer(16),
                    migrations = listOf(fetchGlInfo),
                    scope = Coroutines.createScope(dispatcher.plus(Coroutines.supervisorJob())),
                    produceFile = StoreFileProvider(contextProvider, 1),
                )
            }
            3 -> {
                // The qualifier names a store file. This branch and branch 6 wrap different stores
                // in the same StoreBackedRepository type, so only the qualifier tells the two
                // repositories apart.
                val dataStore = c.resolve(ServiceKey("glinfo.pb", PersistentStore::class)) as PersistentStore
                StoreBackedRepository(dataStore)
            }
            4 -> {
                val contextProvider = c.resolve(ServiceKey("", ApplicationContextProvider::class)) as ApplicationContextProvider
                val dispatcher = c.resolve(ServiceKey("io_dispatcher", Dispatcher::class)) as Dispatcher
                DiskInfoRepository(contextProvider, dispatcher)
            }
            5 -> {
                val contextProvider = c.resolve(ServiceKey("", ApplicationContextProvider::class)) as ApplicationContextProvider
                val dispatcher = c.resolve(ServiceKey("io_dispatcher", Dispatcher::class)) as Dispatcher
                // Unlike branches 2 and 7, this store is created through
                // ModuleFactories.createDataStore with an explicit file name. Branch 6 resolves
                // its store under that same string, "iap_transaction.pb".
                ModuleFactories.createDataStore(contextProvider, dispatcher, "iap_transaction.pb")
            }
            6 -> {
                val dataStore = c.resolve(ServiceKey("iap_transaction.pb", PersistentStore::class)) as PersistentStore
                StoreBackedRepository(dataStore)
            }
            7 -> {
                val contextProvider = c.resolve(ServiceKey("", ApplicationContextProvider::class)) as ApplicationContextProvider
                val dispatcher = c.resolve(ServiceKey("io_dispatcher", Dispatcher::class)) as Dispatcher
                // Passes null where branch 2 passes a one-item migration list, so this store gets
                // no migration step.
                StoreFactory.create(
                    StoreSerializer(15),
                    null,
                    scope = Coroutines.createScope(dispatcher.plus(Coroutines.supervisorJob())),
                    produceFile = StoreFileProvider(contextProvider, 0),
                )
            }
            8 -> {
                val contextProvider = c.resolve(ServiceKey("", ApplicationContextProvider::class)) as ApplicationContextProvider
                // Branches 8, 10 and 11 build the same storage kind with PUBLIC, PRIVATE and
                // MEMORY types. Other branches resolve JsonStorage under qualifiers spelled like
                // those type names, for example "MEMORY" in branches 14 and 16.
                ModuleFactories.createJsonStorage(StorageType.PUBLIC, contextProvider)
            }
            9 -> {
                val deviceInfoBuilder = c.resolve(ServiceKey("", DeviceInfoBuilder::class)) as DeviceInfoBuilder
                // Depends on DeviceInfoBuilder (branch 25), and branch 0 needs both this builder
                // and DeviceInfoBuilder, so branch 0 can only be built once both of those can be
                // resolved.
                StaticDeviceInfoBuilder(deviceInfoBuilder)
            }
            10 -> {
                val contextProvider = c.resolve(ServiceKey("", ApplicationContextProvider::class)) as ApplicationContextProvider
                ModuleFactories.createJsonStorage(StorageType.PRIVATE, contextProvider)
            }
            11 -> {
                val contextProvider = c.resolve(ServiceKey("", ApplicationContextProvider::class)) as ApplicationContextProvider
                ModuleFactories.createJsonStorage(StorageType.MEMORY, contextProvider)
            }
            12 -> {
                val adTracker = c.resolve(ServiceKey("", AdTracker::class)) as AdTracker
                val requestSender = c.resolve(ServiceKey("", UniversalRequestSender::class)) as UniversalRequestSender
                val contextProvider = c.resolve(ServiceKey("", ApplicationContextProvider::class)) as ApplicationContextProvider
                val connectionMonitor = c.resolve(ServiceKey("", ConnectionMonitor::class)) as ConnectionMonitor
                val sessionSettings = c.resolve(ServiceKey("", SessionSettings::class)) as SessionSettings
                val httpClientProvider = c.resolve(ServiceKey("", HttpClientProvider::class)) as HttpClientProvider
                val permissionChecker = c.resolve(ServiceKey("", PermissionChecker::class)) as PermissionChecker
                AdRequestFactory(adTracker, requestSender, contextProvider, connectionMonitor, sessionSettings, httpClientProvider, permissionChecker)
            }
            13 -> {
                // The network session is created synchronously on first request
                val block = androidx.room.t0_2(c, null, 18)
                // Runs the block produced from the container through Coroutines.blocking with an
                // empty context, and casts whatever it returns to NetworkSession. Any other result
                // type throws ClassCastException.
                Coroutines.blocking(EmptyCoroutineContext, block) as NetworkSession
            }
            14 -> {
                val jsonStorage = c.resolve(ServiceKey("MEMORY", JsonStorage::class)) as JsonStorage
                val timeProvider = c.resolve(ServiceKey("", TimeProvider::class)) as TimeProvider
                // Session settings are backed by the MEMORY-type storage resolved above, not by
                // the PUBLIC or PRIVATE storage.
                SessionSettings(jsonStorage, timeProvider)
            }
            15 -> {
                val contextProvider = c.resolve(ServiceKey("", ApplicationContextProvider::class)) as ApplicationContextProvider
                // The list order is fixed: the context-based detector comes first and
                // DefaultDetector second when the list is handed to CompositeDetector.
                val detectors = listOf<Detector>(ContextDetector(contextProvider), DefaultDetector())
                CompositeDetector(detectors)
            }
            16 -> {
                val jsonStorage = c.resolve(ServiceKey("MEMORY", JsonStorage::class)) as JsonStorage
                // Wraps one key of the MEMORY storage as a byte-string setting. Branch 25 later
                // resolves ByteStringSetting with an empty qualifier and passes it to
                // DeviceInfoBuilder.
                ByteStringSetting(jsonStorage, "mediation.uads_init_blob.value")
            }
            17 -> {
                val metadataRepository = c.resolve(ServiceKey("", AppMetadataRepository::class)) as AppMetadataRepository
                DeviceIdProvider(metadataRepository)
            }
            18 -> {
                val contextProvider = c.resolve(ServiceKey("", ApplicationContextProvider::class)) as ApplicationContextProvider
                PreferencesSource(contextProvider)
            }
            19 -> {
                val contextProvider = c.resolve(ServiceKey("", ApplicationContextProvider::class)) as ApplicationContextProvider
                MetaDataSource(contextProvider)
            }
            20 -> {
                val preferencesSource = c.resolve(ServiceKey("", PreferencesSource::class)) as PreferencesSource
                IdentifierProvider(preferencesSource)
            }
            21 -> {
                val jsonStorage = c.resolve(ServiceKey("PUBLIC", JsonStorage::class)) as JsonStorage
                // Same pattern as branch 16, but a string setting under a different key in PUBLIC
                // storage.
                StringSetting(jsonStorage, "player.server_id.value")
            }
            22 -> {
                val contextProvider = c.resolve(ServiceKey("", ApplicationContextProvider::class)) as ApplicationContextProvider
                val permissionChecker = c.resolve(ServiceKey("", PermissionChecker::class)) as PermissionChecker
                InstallInfoRepository(contextProvider, permissionChecker)
            }
            23 -> {
                // Developer consent takes the rules bound under "dev_consent_privacy_rules" and
                // public storage. Branch 26 uses "legacy_privacy_rules" with private storage, so
                // the two consent repositories read separate rules and stores.
                val privacyRules = c.resolve(ServiceKey("dev_consent_privacy_rules", PrivacyRules::class)) as PrivacyRules
                val jsonStorage = c.resolve(ServiceKey("PUBLIC", JsonStorage::class)) as JsonStorage
                val timeProvider = c.resolve(ServiceKey("", TimeProvider::class)) as TimeProvider
                DeveloperConsentRepository(privacyRules, jsonStorage, timeProvider)
            }
            24 -> {
                val contextProvider = c.resolve(ServiceKey("", ApplicationContextProvider::class)) as ApplicationContextProvider
                val lifecycleMonitor = c.resolve(ServiceKey("", AppLifecycleMonitor::class)) as AppLifecycleMonitor
                val permissionChecker = c.resolve(ServiceKey("", PermissionChecker::class)) as PermissionChecker
                val batteryInfoProvider = c.resolve(ServiceKey("", BatteryInfoProvider::class)) as BatteryInfoProvider
                SessionDataRepository(contextProvider, lifecycleMonitor, permissionChecker, batteryInfoProvider)
            }
            25 -> {
                val dynamicDeviceInfoBuilder = c.resolve(ServiceKey("", DynamicDeviceInfoBuilder::class)) as DynamicDeviceInfoBuilder
                val timeProvider = c.resolve(ServiceKey("", TimeProvider::class)) as TimeProvider
                val localeInfoProvider = c.resolve(ServiceKey("", LocaleInfoProvider::class)) as LocaleInfoProvider
                val screenInfoProvider = c.resolve(ServiceKey("", ScreenInfoProvider::class)) as ScreenInfoProvider
                val initBlobSetting = c.resolve(ServiceKey("", ByteStringSetting::class)) as ByteStringSetting
                val consentRepository = c.resolve(ServiceKey("", ConsentRepository::class)) as ConsentRepository
                val campaignRepository = c.resolve(ServiceKey("", CampaignRepository::class)) as CampaignRepository
                val mediationRepository = c.resolve(ServiceKey("", MediationRepository::class)) as MediationRepository
                val sessionSettings = c.resolve(ServiceKey("", SessionSettings::class)) as SessionSettings
                val compositeDetector = c.resolve(ServiceKey("", CompositeDetector::class)) as CompositeDetector
                val deviceIdProvider = c.resolve(ServiceKey("", DeviceIdProvider::class)) as DeviceIdProvider
                // Eleven inputs are passed positionally. Their order must match the
                // DeviceInfoBuilder constructor, because same-typed mistakes would not be caught
                // by a cast.
                DeviceInfoBuilder(
                    dynamicDeviceInfoBuilder,
                    timeProvider,
                    localeInfoProvider,
                    screenInfoProvider,
                    initBlobSetting,
                    consentRepository,
                    campaignRepository,
                    mediationRepository,
                    sessionSettings,
                    compositeDetector,
                    deviceIdProvider,
                )
            }
            26 -> {
                val privacyRules = c.resolve(ServiceKey("legacy_privacy_rules", PrivacyRules::class)) as PrivacyRules
                val jsonStorage = c.resolve(ServiceKey("PRIVATE", JsonStorage::class)) as JsonStorage
                LegacyUserConsentRepository(privacyRules, jsonStorage)
            }
            27 -> {
                val contextProvider = c.resolve(ServiceKey("", ApplicationContextProvider::class)) as ApplicationContextProvider
                PackageInfoRepository(contextProvider)
            }
            28 -> {
                val lifecycleMonitor = c.resolve(ServiceKey("", AppLifecycleMonitor::class)) as AppLifecycleMonitor
                val dispatcher = c.resolve(ServiceKey("default_dispatcher", Dispatcher::class)) as Dispatcher
                // The tracker is built and then started right here, so the object the container
                // gets back is already running once this branch finishes.
                val tracker = SessionTimeTracker(lifecycleMonitor, dispatcher)
                // Atomically mark the tracker as started, remembering whether it already was
                var wasStarted: Boolean
                // Reads the current flag and tries to swap it to true, retrying whenever another
                // thread changed it in between. Only the caller whose compareAndSet moved it from
                // false sees wasStarted == false. The cast throws if the flag holds a non-Boolean.
                do {
                    val started = tracker.started
                    val previous = started.value
                    wasStarted = previous as Boolean
                } while (!started.compareAndSet(previous, true))
                // A tracker that was already started skips the setup below and is returned
                // unchanged, so the collection is never launched twice.
                if (!wasStarted) {
                    // The start time is recorded only when the lifecycle monitor's current state
                    // value is false. When it is true, nothing is recorded here, and timeRecorded
                    // stays as it was.
                    if (!(lifecycleMonitor.state.upstream.value as Boolean)) {
                        tracker.timeRecorded.set(true)
                        val recordedStart = AppStartTime.startTime
                        // A stored AppStartTime.startTime of 0 counts as "not set", so the
                        // tracker's clock is used. For example, 0 gives clock() (say 5000), while
                        // 1200 is used as is.
                        val time = if (recordedStart == 0L) (tracker.clock.invoke() as Number).toLong() else recordedStart
                        tracker.startTime.set(time)
                    }
                    val state = lifecycleMonitor.state
                    val task = SessionTrackerTask(tracker, null, 2)
                    // Combines the lifecycle state with a SessionTrackerTask for this tracker and
                    // launches the result in the tracker's own scope. Its lifetime follows that
                    // scope, not this call.
                    FlowLaunching.launchIn(androidx.room.o_2(state, task, 7), tracker.scope)
                }
                // Returns the tracker on both paths: newly started, or already started by an
                // earlier call.
                tracker
            }
            else -> {
                val operativeEventStore = c.resolve(ServiceKey("", OperativeEventStore::class)) as OperativeEventStore
                val operativeEventFormatter = c.resolve(ServiceKey("", OperativeEventFormatter::class)) as OperativeEventFormatter
                OperativeEventRepository(operativeEventStore, operativeEventFormatter)
            }
        }
    }
}
