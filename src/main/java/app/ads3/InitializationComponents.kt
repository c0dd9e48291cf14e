/*
 * Carries every dependency the initialization flow uses as one constructor-injected value with no
 * behaviour of its own, so adding a dependency means adding a parameter that every construction
 * must supply. Two coroutine scopes of the same type travel together, sdkScope and coherenceScope,
 * so a caller must pick the right one by name because the compiler cannot tell them apart.
 */
package app.ads3

import adquality.InitializeAdQuality
import ads.internal.SessionRepository
import ads.proto.AdPlayerConfig
import app.async.PurchaseProcessor
import app.events2.AppLifecycleObserver
import app.events2.EventSenderDependencies
import app.events2.MaxAdRevenueObserver
import coherence.CoherenceLibraryManager
import app.coroutines2.a0_2

class InitializationComponents(
    val transactionEventManager: PurchaseProcessor,
    val adRevenueObserver: EventSenderDependencies,
    val maxAdRevenueObserver: MaxAdRevenueObserver,
    val lifecycleEventObserver: AppLifecycleObserver,
    val triggerInitializationCompletedRequest: TriggerInitializationCompletedRequest,
    val sessionRepository: SessionRepository,
    val sdkScope: a0_2,
    val handleDebugSettings: HandleDebugSettings,
    val getSafeguardedInitializationPolicy: GetSafeguardedInitializationPolicy,
    val defaultNativeConfiguration: AdPlayerConfig,
    val initializeAdQuality: InitializeAdQuality,
    val deliverModuleConfigs: ModuleInitializer,
    val coherenceLibraryManager: CoherenceLibraryManager,
    val coherenceScope: a0_2
)
