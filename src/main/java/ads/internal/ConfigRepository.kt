/*
 * Implements SessionRepository over several ConfigSender sources and a set of state flows. At
 * construction, a coroutine reads and parses the native configuration and stores it. It then sets
 * initializedFlow to true. Until then getNativeConfiguration blocks the caller and parses the
 * source itself on every call. emitPrimaryEvent and emitSecondaryEvent first write to the privacy
 * or FSM source, then publish a PrivacyUpdated or FsmUpdated event on events. The remaining flows
 * hold session fields seeded from construction arguments and process-wide values.
 */
package ads.internal

import ads.config.FsmUpdated
import ads.config.InitializationConfigurationInternal
import ads.config.InitializationState
import ads.config.PrivacyUpdated
import ads.config.SessionInfo
import ads4.AppContext
import ads.context.PlatformInfo
import ads.context.SessionIdentifier
import app.lifecycle2.ConfigSender
import ads.datasource.InfoDataSource
import app.ads3.AdEventSink
import ads.proto.AdPlayerConfig
import ads.proto.FeatureFlags
import ads.proto.SessionConfig
import ads.util.UuidUtils
import com.google.protobuf.ByteString
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.UUID

class ConfigRepository(
    gatewayCacheDataSource: ConfigSender,
    privacyDataSource: ConfigSender,
    fsmDataSource: ConfigSender,
    nativeConfigDataSource: ConfigSender,
    unityInfoDataSource: InfoDataSource,
    defaultNativeConfiguration: AdPlayerConfig,
    dispatcher: CoroutineDispatcher,
    sendDiagnosticEvent: AdEventSink,
    gatewayUrl: String,
) : SessionRepository {

    var cachedSession: InitializationConfigurationInternal? = null
    private val gatewayCacheSource = gatewayCacheDataSource
    private val privacySource = privacyDataSource
    private val fsmSource = fsmDataSource
    private val nativeConfigSource = nativeConfigDataSource
    private val unityInfoSource = unityInfoDataSource
    /**
     * Holds the default configuration until the init coroutine replaces it.
     */
    private val nativeConfigFlow = MutableStateFlow(defaultNativeConfiguration)
    override val initializedFlow = MutableStateFlow(false)

    init {
        // The launched job is not kept, so nothing here waits for or cancels it.
        CoroutineScope(dispatcher).launch {
            nativeConfigFlow.value = AdPlayerConfig.parseFrom(nativeConfigSource.get().data)
            // This is set after the config is stored, so any reader that sees true also sees the
            // parsed config.
            initializedFlow.value = true
        }
    }

    /**
     * The combine yields null while uninitialized, and filterNotNull drops it. Once initialized it
     * emits the current config, and distinctUntilChanged suppresses equal repeats.
     */
    private val combinedInitializationState: Flow<AdPlayerConfig> = combine(
        nativeConfigFlow,
        initializedFlow,
    ) { nativeConfig, initialized ->
        if (initialized) nativeConfig else null
    }
        .filterNotNull()
        .distinctUntilChanged()

    /**
     * With the default replay and buffer of zero, an emit with no subscribers is dropped. With
     * subscribers, emit suspends until each one receives it.
     */
    private val eventEmitter = MutableSharedFlow<Any>()
    override val events: SharedFlow<Any> = eventEmitter.asSharedFlow()

    private val gameIdFlow = MutableStateFlow(AppContext.label)
    /**
     * UUID.fromString throws at construction if SessionIdentifier.value is not in UUID form.
     */
    private val deviceIdFlow = MutableStateFlow(UuidUtils.toByteString(UUID.fromString(SessionIdentifier.value)))
    private val platformFlow = MutableStateFlow(PlatformInfo.value)
    private val config = MutableStateFlow(SessionConfig.newBuilder().build())
    private val sessionInfo = MutableStateFlow(SessionInfo(0, 0, 0))
    private val pendingRequest = MutableStateFlow<Any?>(null)
    private val dataFlow = MutableStateFlow(ByteString.EMPTY)
    private val keyFlow = MutableStateFlow(ByteString.EMPTY)
    private val gatewayUrlFlow = MutableStateFlow(gatewayUrl)
    private val statusFlow = MutableStateFlow(InitializationState.NOT_INITIALIZED)
    private val itemsFlow = MutableStateFlow(emptyList<Any>())
    private val retryCountFlow = MutableStateFlow(0)
    private val enabledFlow = MutableStateFlow(true)
    private val activeFlow = MutableStateFlow(true)

    /**
     * Goes through getNativeConfiguration, so before initialization this call blocks too.
     */
    override fun getFeatureFlags(): FeatureFlags = getNativeConfiguration().getFeatureFlags()

    override val cachedGameId: String?
        get() = gameIdFlow.updateAndGet { AppContext.label }

    override suspend fun fetchFromGatewayCache(): ByteString = gatewayCacheSource.get().data

    override fun getNativeConfiguration(): AdPlayerConfig = if (initializedFlow.value)
        nativeConfigFlow.value
    else runBlocking { AdPlayerConfig.parseFrom(nativeConfigSource.get().data) }

    override suspend fun fetchFromPrivacySource(): ByteString = privacySource.get().data

    override suspend fun fetchFromFsmSource(): ByteString = fsmSource.get().data

    override fun getData(): ByteString = dataFlow.value

    /**
     * An update with a constant lambda acts as a plain assignment.
     */
    override fun setStatus(value: InitializationState) { statusFlow.update { value } }

    override suspend fun emitPrimaryEvent(data: ByteString) {
        // The source is written before the event goes out, so subscribers that read it see the new
        // data.
        privacySource.set(data)
        eventEmitter.emit(PrivacyUpdated(data))
    }

    override suspend fun emitSecondaryEvent(data: ByteString) {
        // The same order as the privacy path: the FSM source first, then FsmUpdated.
        fsmSource.set(data)
        eventEmitter.emit(FsmUpdated(data))
    }
}
