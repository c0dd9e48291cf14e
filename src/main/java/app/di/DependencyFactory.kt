/*
 * Builds one service per call, picking which one by the integer index fixed at construction. Each
 * branch looks up its constructor arguments in the shared DependencyContainer using a ServiceKey,
 * which pairs a qualifier string with a Kotlin class. It casts each result to that class and
 * passes the values positionally to a constructor or to CoroutineScope. Several branches ask for
 * types that other branches build, such as ModuleInitializer, InitializationComponents and
 * DiagnosticEventDispatcher, so those keys must resolve whenever such a branch runs.
 */
package app.di

import ads.internal.AdOpportunityCache
import ads.internal.DiagnosticEventRepository
import ads.internal.EventChannelHolderA
import ads.internal.EventHandler
import ads.internal.InternalDataSource
import ads.internal.SessionRepository
import ads.proto.AdPlayerConfig
import ads4.ContextProvider
import app.ads3.AdConstants
import app.ads3.AdDependencies
import app.ads3.AdEventRouter
import app.ads3.AdEventSink
import app.ads3.AdFocusTracker
import app.ads3.AdListenerHolder
import app.ads3.AdPlayerRecoveryHandler
import app.ads3.AdSessionManager
import app.ads3.AdViewBinder
import app.ads3.AppLifecycleObserver
import app.ads3.BridgeRegistry
import app.ads3.DiagnosticSettings
import app.ads3.DiagnosticsHolder
import app.ads3.ErrorDiagnosticsSender
import app.ads3.GenerateId
import app.ads3.GetUniversalRequest
import app.ads3.InitializationComponents
import app.ads3.InitializationHooks
import app.ads3.InitializationRequestSender
import app.ads3.InitializationResources
import app.ads3.MediationProviderMapper
import app.ads3.ModuleInitEnabledChecker
import app.ads3.ModuleInitOwner
import app.ads3.ModuleInitializer
import app.ads3.OtherRequestSender
import app.ads3.RequestPolicyProvider
import app.ads3.RequestSenderDependency
import app.ads3.SessionHolder
import app.ads3.SessionIdProvider
import app.ads3.UniversalRequestBuilder
import app.ads3.UniversalRequestHolder
import app.ads3.UniversalRequestSender
import app.ads3.UniversalRequestService
import app.ads3.WarmNonInitSignals
import app.ads3.WebViewBridgeLoader
import app.async.PurchaseHandler
import app.async.PurchaseProcessor
import app.async.PurchaseRepository
import app.async.PurchaseVerifier
import app.coherence.CoherenceAdapter
import app.coherence.CoherenceHolder
import app.coherence.library.CoherenceLibraryManager
import app.config.InitConfig
import app.dispatchers.AppDispatchers
import app.events2.ActionClickListener
import app.events2.DiagnosticEventDispatcher
import app.events2.DisplayEvents
import app.events2.EventBuffer
import app.events2.EventConsumer
import app.events2.EventObservers
import app.events2.EventSenderDependencies
import app.events2.EventSenderHolder
import app.events2.GetDiagnosticEventRequest
import app.events2.OperativeEventApi
import app.events2.OperativeEventObserver
import app.events2.ShowPopupRunnable
import app.events2.TransactionDataBuilder
import app.events2.TransactionEventObserver
import app.events2.UniversalRequestEventSender
import app.gateway.GatewayClient
import app.lifecycle2.AppLifecycle
import app.lifecycle2.DisplayStateChange
import app.lifecycle2.LifecycleDataSource
import app.lifecycle2.LifecycleObserverSet
import app.lifecycle2.LifecycleStarter
import app.lifecycle2.LifecycleTracker
import app.unityads.Logger2
import app.dalvovio.ProbeRunner
import app.galtarel.LazyContext
import app.galtarel.WorkManagerFallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * DependencyFactory - Creates service instances with dependency injection
 * Holds reference to parent container for resolving dependencies
 */
internal class DependencyFactory(
    private val container: DependencyContainer,
    private val caseIndex: Int
) : Function0<Any> {
    /**
     * Every call runs a constructor or the CoroutineScope factory again, so repeated calls on one
     * factory return distinct objects. Any single-instance behaviour has to come from whoever
     * calls invoke. The declared type is Any, so callers cast the result back to the type they
     * expect.
     */
    override fun invoke(): Any {
        // registry and container refer to the same object, and branches use the two names
        // interchangeably, so switching between them changes nothing.
        val registry = container
        var result: Any
        // The when is exhaustive through its else branch. caseIndex values 0 to 28 select a named
        // branch, and any other value falls through to building GetDiagnosticEventRequest. That
        // includes negatives such as -1 and values above the range such as 29.
        result = when (caseIndex) {
            0 -> {
                // Each `as` cast throws if the container hands back an object of another class.
                // Because every target type is non-nullable, a null result also fails the cast, so
                // a wrongly registered key shows up here as an exception during construction. This
                // branch takes its policy from the "ad_req" qualifier, which is a different key
                // from the "init_req" and "other_req" policies used further down.
                UniversalRequestSender(
                    registry.get(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
                    registry.get(ServiceKey("", RequestSenderDependency::class)) as RequestSenderDependency,
                    registry.get(ServiceKey("ad_req", RequestPolicyProvider::class)) as RequestPolicyProvider,
                    registry.get(ServiceKey("", GatewayClient::class)) as GatewayClient
                )
            }
            1 -> {
                // Uses the same "default_dispatcher" key as cases 0 and 23, and the same
                // AdEventSink and Logger2 keys as many other branches.
                WebViewBridgeLoader(
                    registry.get(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
                    registry.get(ServiceKey("", AdEventSink::class)) as AdEventSink,
                    registry.get(ServiceKey("", Logger2::class)) as Logger2
                )
            }
            2 -> {
                // Cases 2, 4 and 5 build RequestPolicyProvider from the same SessionRepository
                // lookup and differ only in the trailing integer: 1, 2 or 3. This factory does not
                // decide which qualifier each result ends up under.
                RequestPolicyProvider(
                    container.get(ServiceKey("", SessionRepository::class)) as SessionRepository,
                    1
                )
            }
            3 -> {
                // Wraps the AppLifecycle lookup; no other argument is involved.
                AppLifecycleObserver(
                    container.get(ServiceKey("", AppLifecycle::class)) as AppLifecycle
                )
            }
            4 -> {
                // Same as case 2 except that the integer passed is 2.
                RequestPolicyProvider(
                    container.get(ServiceKey("", SessionRepository::class)) as SessionRepository,
                    2
                )
            }
            5 -> {
                // Same as case 2 except that the integer passed is 3.
                RequestPolicyProvider(
                    container.get(ServiceKey("", SessionRepository::class)) as SessionRepository,
                    3
                )
            }
            6 -> {
                // Cases 6, 18 and 28 each assemble a scope from the same three lookups and differ
                // only in the dispatcher and the CoroutineName.
                val dispatchers = registry.get(ServiceKey("", AppDispatchers::class)) as AppDispatchers
                val errorHandler = registry.get(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler
                // The "public_job" Job becomes the parent of coroutines launched in this scope. If
                // the container returns one Job for this key, cancelling it cancels work in all
                // three scopes together.
                val publicJob = registry.get(ServiceKey("public_job", Job::class)) as Job
                // The `+` operator merges four different context element kinds, so none replaces
                // another. The Job parents the work, ioDispatcher chooses the threads, the name
                // labels coroutines for debugging, and the "sdk" handler receives uncaught
                // exceptions from coroutines started with launch.
                CoroutineScope(
                    publicJob + dispatchers.ioDispatcher + CoroutineName("offerwall_scope") + errorHandler
                )
            }
            7 -> {
                // UniversalRequestHolder is the type that case 19 later looks up for
                // OtherRequestSender.
                UniversalRequestHolder(
                    registry.get(ServiceKey("", GetUniversalRequest::class)) as GetUniversalRequest
                )
            }
            8 -> {
                // Named arguments here bind by parameter name, so their order does not matter,
                // unlike the positional calls elsewhere.
                DiagnosticsHolder(
                    eventSink = registry.get(ServiceKey("", AdEventSink::class)) as AdEventSink,
                    logger = registry.get(ServiceKey("", Logger2::class)) as Logger2
                )
            }
            9 -> {
                // ModuleInitEnabledChecker is requested again by cases 10 and 16.
                ModuleInitEnabledChecker(
                    container.get(ServiceKey("", SessionRepository::class)) as SessionRepository
                )
            }
            10 -> {
                // Takes its dispatcher from the "io_dispatcher" qualifier rather than
                // "default_dispatcher", and its scope from "init_scope". It also depends on the
                // DiagnosticsHolder type from case 8 and the checker type from case 9.
                ModuleInitializer(
                    registry.get(ServiceKey("", DiagnosticsHolder::class)) as DiagnosticsHolder,
                    registry.get(ServiceKey("", SessionRepository::class)) as SessionRepository,
                    registry.get(ServiceKey("", AdEventSink::class)) as AdEventSink,
                    registry.get(ServiceKey("init_scope", CoroutineScope::class)) as CoroutineScope,
                    registry.get(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
                    registry.get(ServiceKey("", ModuleInitEnabledChecker::class)) as ModuleInitEnabledChecker
                )
            }
            11 -> {
                // The GetDiagnosticEventRequest passed here is the type the else branch builds.
                AdSessionManager(
                    registry.get(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository,
                    registry.get(ServiceKey("", GetDiagnosticEventRequest::class)) as GetDiagnosticEventRequest,
                    registry.get(ServiceKey("", LifecycleDataSource::class)) as LifecycleDataSource,
                    registry.get(ServiceKey("", InternalDataSource::class)) as InternalDataSource,
                    registry.get(ServiceKey("", MediationProviderMapper::class)) as MediationProviderMapper
                )
            }
            12 -> {
                // Case 12 makes fourteen lookups and then passes them positionally. The local
                // names mirror the types only loosely, so the cast class is what identifies each
                // value.
                val processor = registry.get(ServiceKey("", PurchaseProcessor::class)) as PurchaseProcessor
                val deps = registry.get(ServiceKey("", EventSenderDependencies::class)) as EventSenderDependencies
                val popupRunnable = registry.get(ServiceKey("", ShowPopupRunnable::class)) as ShowPopupRunnable
                val sender = registry.get(ServiceKey("", DisplayEvents::class)) as DisplayEvents
                val service = registry.get(ServiceKey("", UniversalRequestService::class)) as UniversalRequestService
                val sessionRepo = registry.get(ServiceKey("", SessionRepository::class)) as SessionRepository
                // "init_scope" and the "coherence_scope" lookup below both yield CoroutineScope
                // and differ only by qualifier.
                val scope = registry.get(ServiceKey("init_scope", CoroutineScope::class)) as CoroutineScope
                val r0 = registry.get(ServiceKey("", InitializationHooks::class)) as InitializationHooks
                val r1 = registry.get(ServiceKey("", InitializationResources::class)) as InitializationResources
                val config = registry.get(ServiceKey("", AdPlayerConfig::class)) as AdPlayerConfig
                val adapter = registry.get(ServiceKey("", CoherenceAdapter::class)) as CoherenceAdapter
                val initializer = registry.get(ServiceKey("", ModuleInitializer::class)) as ModuleInitializer
                val libManager = registry.get(ServiceKey("", CoherenceLibraryManager::class)) as CoherenceLibraryManager
                val coherenceScope = registry.get(ServiceKey("coherence_scope", CoroutineScope::class)) as CoroutineScope

                // The argument order must match the InitializationComponents constructor. scope
                // and coherenceScope share a type, so swapping them would still compile while
                // silently exchanging the two scopes.
                InitializationComponents(
                    processor, deps, popupRunnable, sender, service,
                    sessionRepo, scope, r0, r1, config, adapter,
                    initializer, libManager, coherenceScope
                )
            }
            13 -> {
                // Named arguments bind logger and lifecycleTracker by name.
                CoherenceHolder(
                    logger = registry.get(ServiceKey("", Logger2::class)) as Logger2,
                    lifecycleTracker = registry.get(ServiceKey("", LifecycleTracker::class)) as LifecycleTracker
                )
            }
            14 -> {
                // Needs the CoherenceHolder type that case 13 constructs.
                AdEventRouter(
                    registry.get(ServiceKey("", SessionRepository::class)) as SessionRepository,
                    registry.get(ServiceKey("", EventHandler::class)) as EventHandler,
                    registry.get(ServiceKey("", LifecycleObserverSet::class)) as LifecycleObserverSet,
                    registry.get(ServiceKey("", CoherenceHolder::class)) as CoherenceHolder
                )
            }
            15 -> {
                // The main and io dispatchers share a type and are told apart only by their
                // qualifiers. Swapping the two positions would compile without error.
                ProbeRunner(
                    registry.get(ServiceKey("", ContextProvider::class)) as ContextProvider,
                    registry.get(ServiceKey("", AdEventSink::class)) as AdEventSink,
                    registry.get(ServiceKey("init_scope", CoroutineScope::class)) as CoroutineScope,
                    registry.get(ServiceKey("main_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
                    registry.get(ServiceKey("io_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
                    registry.get(ServiceKey("", Logger2::class)) as Logger2
                )
            }
            16 -> {
                // Case 16 resolves twenty-four values in the exact order ModuleInitOwner expects
                // them. Several local names do not describe what they hold; for example,
                // sessionRepository holds a GatewayClient and eventSink holds a SessionRepository.
                // Trust the cast class, not the name, when editing.
                val coroutineDispatcher = registry.get(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
                val config = registry.get(ServiceKey("", InitConfig::class)) as InitConfig
                val initSender = registry.get(ServiceKey("", InitializationRequestSender::class)) as InitializationRequestSender
                // Despite the local name, this is the "init_req" policy, the same key case 20
                // passes to UniversalRequestService.
                val otherReqPolicy = registry.get(ServiceKey("init_req", RequestPolicyProvider::class)) as RequestPolicyProvider
                val viewBinder = registry.get(ServiceKey("", AdViewBinder::class)) as AdViewBinder
                // Requires the InitializationComponents type from case 12, which in turn requires
                // ModuleInitializer. ModuleInitializer is also fetched directly on the next line.
                val componentsA = registry.get(ServiceKey("", InitializationComponents::class)) as InitializationComponents
                val moduleInitializer = registry.get(ServiceKey("", ModuleInitializer::class)) as ModuleInitializer
                val sessionRepository = registry.get(ServiceKey("", GatewayClient::class)) as GatewayClient
                val eventSink = registry.get(ServiceKey("", SessionRepository::class)) as SessionRepository
                val sessionManager = registry.get(ServiceKey("", EventObservers::class)) as EventObservers
                // BridgeRegistry is the type case 21 builds on the "main_dispatcher" dispatcher.
                val dataProvider = registry.get(ServiceKey("", BridgeRegistry::class)) as BridgeRegistry
                val eventDispatcher = registry.get(ServiceKey("", AdEventSink::class)) as AdEventSink
                val purchaseRepository = registry.get(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository
                val permissionDataSource = registry.get(ServiceKey("", PurchaseRepository::class)) as PurchaseRepository
                val mediationMapper = registry.get(ServiceKey("", PurchaseVerifier::class)) as PurchaseVerifier
                val infoProvider = registry.get(ServiceKey("", SessionIdProvider::class)) as SessionIdProvider
                val componentsB = registry.get(ServiceKey("", Logger2::class)) as Logger2
                val purchaseHandler = registry.get(ServiceKey("", AdFocusTracker::class)) as AdFocusTracker
                val stateHolder = registry.get(ServiceKey("", PurchaseHandler::class)) as PurchaseHandler
                val tracker = registry.get(ServiceKey("", ModuleInitEnabledChecker::class)) as ModuleInitEnabledChecker
                // ProbeRunner is the type built in case 15.
                val processor = registry.get(ServiceKey("", ProbeRunner::class)) as ProbeRunner
                val sender = registry.get(ServiceKey("", LifecycleStarter::class)) as LifecycleStarter
                // Despite its name, publicJob here is a CoroutineScope under "device_info_scope",
                // not the Job used by cases 6, 18 and 28.
                val publicJob = registry.get(ServiceKey("device_info_scope", CoroutineScope::class)) as CoroutineScope
                val paymentProcessor = registry.get(ServiceKey("", WarmNonInitSignals::class)) as WarmNonInitSignals

                // Twenty-four positional arguments. Adding or removing one means updating both
                // this call and the matching lookup above, keeping the same index in each.
                ModuleInitOwner(
                    coroutineDispatcher, config, initSender, otherReqPolicy, viewBinder,
                    componentsA, moduleInitializer, sessionRepository, eventSink, sessionManager,
                    dataProvider, eventDispatcher, purchaseRepository, permissionDataSource,
                    mediationMapper, infoProvider, componentsB, purchaseHandler, stateHolder,
                    tracker, processor, sender, publicJob, paymentProcessor
                )
            }
            17 -> {
                // Case 17 makes nine lookups whose local names are unrelated to their types;
                // consentAuthorizer, for instance, holds the AdEventSink. Go by the cast class.
                val adDependencies = registry.get(ServiceKey("", AdDependencies::class)) as AdDependencies
                val listChangeTracker = registry.get(ServiceKey("", AdOpportunityCache::class)) as AdOpportunityCache
                val consentAuthorizer = registry.get(ServiceKey("", AdEventSink::class)) as AdEventSink
                val initPermission = registry.get(ServiceKey("", OperativeEventApi::class)) as OperativeEventApi
                val disposalState = registry.get(ServiceKey("", SessionHolder::class)) as SessionHolder
                val selection = registry.get(ServiceKey("", SessionRepository::class)) as SessionRepository
                val activitySource = registry.get(ServiceKey("", AdListenerHolder::class)) as AdListenerHolder
                val classifier = registry.get(ServiceKey("", Logger2::class)) as Logger2
                val rotationPolicy = registry.get(ServiceKey("", AdPlayerRecoveryHandler::class)) as AdPlayerRecoveryHandler

                // Passed positionally in lookup order, so these nine arguments must line up with
                // the AdConstants constructor.
                AdConstants(
                    adDependencies, listChangeTracker, consentAuthorizer, initPermission,
                    disposalState, selection, activitySource, classifier, rotationPolicy
                )
            }
            18 -> {
                // Same shape as case 6, but it runs on defaultDispatcher instead of ioDispatcher.
                val dispatchers = registry.get(ServiceKey("", AppDispatchers::class)) as AppDispatchers
                val errorHandler = registry.get(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler
                val publicJob = registry.get(ServiceKey("public_job", Job::class)) as Job
                // The CoroutineName text matches the "coherence_scope" qualifier that case 12 asks
                // for. The name only labels coroutines and plays no part in how the scope is
                // looked up.
                CoroutineScope(
                    publicJob + dispatchers.defaultDispatcher + CoroutineName("coherence_scope") + errorHandler
                )
            }
            19 -> {
                // Pairs the case 7 holder type with the "other_req" policy; case 23 also receives
                // that policy.
                OtherRequestSender(
                    registry.get(ServiceKey("", UniversalRequestHolder::class)) as UniversalRequestHolder,
                    registry.get(ServiceKey("other_req", RequestPolicyProvider::class)) as RequestPolicyProvider,
                    registry.get(ServiceKey("", GatewayClient::class)) as GatewayClient
                )
            }
            20 -> {
                // Uses the "init_req" policy and the shared AdEventSink, alongside the same
                // GatewayClient key as cases 0 and 19.
                UniversalRequestService(
                    registry.get(ServiceKey("", UniversalRequestBuilder::class)) as UniversalRequestBuilder,
                    registry.get(ServiceKey("init_req", RequestPolicyProvider::class)) as RequestPolicyProvider,
                    registry.get(ServiceKey("", GatewayClient::class)) as GatewayClient,
                    registry.get(ServiceKey("", AdEventSink::class)) as AdEventSink
                )
            }
            21 -> {
                // BridgeRegistry takes only the "main_dispatcher" dispatcher.
                BridgeRegistry(
                    container.get(ServiceKey("main_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher
                )
            }
            22 -> {
                // The single argument is the AdEventSink lookup shared by many branches.
                ErrorDiagnosticsSender(
                    container.get(ServiceKey("", AdEventSink::class)) as AdEventSink
                )
            }
            23 -> {
                // Nine positional arguments. The UniversalRequestEventSender comes from the
                // "diagnostics" qualifier, and the policy comes from "other_req".
                DiagnosticEventDispatcher(
                    registry.get(ServiceKey("", GetUniversalRequest::class)) as GetUniversalRequest,
                    registry.get(ServiceKey("", EventBuffer::class)) as EventBuffer,
                    registry.get(ServiceKey("default_dispatcher", CoroutineDispatcher::class)) as CoroutineDispatcher,
                    registry.get(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository,
                    registry.get(ServiceKey("", DisplayStateChange::class)) as DisplayStateChange,
                    registry.get(ServiceKey("", LazyContext::class)) as LazyContext,
                    registry.get(ServiceKey("diagnostics", UniversalRequestEventSender::class)) as UniversalRequestEventSender,
                    registry.get(ServiceKey("other_req", RequestPolicyProvider::class)) as RequestPolicyProvider,
                    registry.get(ServiceKey("", WorkManagerFallback::class)) as WorkManagerFallback
                )
            }
            24 -> {
                // Groups three observers, one of them the DiagnosticEventDispatcher type from case
                // 23. Case 16 then looks up the resulting EventObservers.
                EventObservers(
                    registry.get(ServiceKey("", OperativeEventObserver::class)) as OperativeEventObserver,
                    registry.get(ServiceKey("", DiagnosticEventDispatcher::class)) as DiagnosticEventDispatcher,
                    registry.get(ServiceKey("", TransactionEventObserver::class)) as TransactionEventObserver
                )
            }
            25 -> {
                // Only GenerateId is needed.
                EventSenderHolder(
                    container.get(ServiceKey("", GenerateId::class)) as GenerateId
                )
            }
            26 -> {
                // Only EventHandler is needed; case 14 and case 27 use the same key.
                TransactionDataBuilder(
                    container.get(ServiceKey("", EventHandler::class)) as EventHandler
                )
            }
            27 -> {
                // The three lookups are passed to ActionClickListener in this order.
                val holder = registry.get(ServiceKey("", EventChannelHolderA::class)) as EventChannelHolderA
                val eventHandler = registry.get(ServiceKey("", EventHandler::class)) as EventHandler
                val setter = registry.get(ServiceKey("", EventConsumer::class)) as EventConsumer

                ActionClickListener(holder, eventHandler, setter)
            }
            28 -> {
                // Same shape as cases 6 and 18: IO dispatcher, the "public_job" parent, and the
                // "sdk" exception handler under its own CoroutineName.
                val dispatchers = registry.get(ServiceKey("", AppDispatchers::class)) as AppDispatchers
                val errorHandler = registry.get(ServiceKey("sdk", CoroutineExceptionHandler::class)) as CoroutineExceptionHandler
                val publicJob = registry.get(ServiceKey("public_job", Job::class)) as Job
                CoroutineScope(
                    publicJob + dispatchers.ioDispatcher + CoroutineName("omid_scope") + errorHandler
                )
            }
            else -> GetDiagnosticEventRequest(
                container.get(ServiceKey("", DiagnosticSettings::class)) as DiagnosticSettings
            )
        }
        // result holds whatever the selected branch produced. For out-of-range indexes that is the
        // GetDiagnosticEventRequest built from DiagnosticSettings, which is the same type case 11
        // consumes.
        return result
    }
}
