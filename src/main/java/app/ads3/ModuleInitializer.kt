package app.ads3

import app.diagnostics.DiagnosticEventFactory
import com.unity3d.ads.UnityAdsInitModuleListener
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.TimeSource
import ads.internal.SessionRepository
import ads.proto.DiagnosticEventType
import ads.proto.InitConfigResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

internal class ModuleInitializer(
    getInitModuleListeners: ArgUtils,
    private val _sessionRepository: SessionRepository,
    private val _sendDiagnosticEvent: AdEventSink,
    private val _scope: CoroutineScope,
    private val _ioDispatcher: CoroutineDispatcher,
    private val _getIsModulesInitEnabled: ModuleInitEnabledChecker
) {
    private val pendingConfigQueue = ConcurrentHashMap<String, Any>()

    private val _initModuleListeners = getInitModuleListeners

    /**
     * Hands the module its configuration from the init response.
     * Emits diagnostic events when it starts, succeeds or fails.
     *
     * @param listener The listener of the module being initialized.
     * @param configuration The init configuration response holding the module configurations.
     * @param extras Extra values passed on to the listener on success.
     */
    private fun initializeModule(
        listener: UnityAdsInitModuleListener,
        configuration: InitConfigResponse,
        extras: Map<String, Any>
    ) {
        val startTime = TimeSource.Monotonic.markNow()
        // Stays empty in the failure event if moduleName() itself throws.
        var moduleName = ""
        // Once the listener is being given the result, a later failure is not reported to it again
        var listenerNotified = false
        // runCatching is inline, so the return in the no-config branch leaves the whole method and
        // getOrElse does not run.
        runCatching {
            moduleName = listener.moduleName()

            reportModuleEvent(
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_STARTED,
                moduleName
            )

            val configs = configuration.modulesList
            val targetModuleConfig =
                configs.firstOrNull { it.name == moduleName }?.config

            // Set before onFailure or onSuccess is called, so a listener that throws is not called
            // again with code 3.
            listenerNotified = true
            if (targetModuleConfig == null || targetModuleConfig.isEmpty()) {
                val errorMessage = "no config for $moduleName"
                // Code 2 means no config was found or it was empty; code 3 means an exception was
                // thrown.
                listener.onFailure(errorMessage, 2)

                sendModuleDiagnostic(
                    DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_FAILURE,
                    moduleName,
                    DiagnosticEventFactory.durationSince(startTime),
                    "no_config",
                    errorMessage
                )
                return
            }

            // Pass the module's configuration bytes to its listener
            val initData = targetModuleConfig.toByteArray()
            listener.onSuccess(initData, extras)

            reportModuleEvent(
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_SUCCESS,
                moduleName,
                DiagnosticEventFactory.durationSince(startTime)
            )
        }.getOrElse { error ->
            val errorMessage = error.message ?: "module init failed"
            if (!listenerNotified) {
                // Wrapped so that a throwing listener cannot stop the failure diagnostic below
                // from being sent.
                runCatching { listener.onFailure(errorMessage, 3) }
            }

            sendModuleDiagnostic(
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_MODULE_INIT_FAILURE,
                moduleName,
                DiagnosticEventFactory.durationSince(startTime),
                "uncaught_exception",
                error.stackTraceToString()
            )
        }
    }

    /**
     * Sends a module diagnostic event, leaving out the values that are not given.
     */
    private fun reportModuleEvent(
        eventType: DiagnosticEventType,
        moduleName: String,
        duration: Double? = null,
        reason: String? = null,
        reasonDebug: String? = null
    ) {
        sendModuleDiagnostic(eventType, moduleName, duration, reason, reasonDebug)
    }

    /**
     * Builds the tags of a module diagnostic event and sends it through the sink.
     */
    private fun sendModuleDiagnostic(
        eventType: DiagnosticEventType,
        moduleName: String,
        duration: Double?,
        reason: String?,
        reasonDebug: String?
    ) {
        // Null reason values are left out rather than sent as empty tags, so only the tags that
        // were given appear.
        val tags = buildMap<String, String> {
            put("module_name", moduleName)
            if (reason != null) put("reason", reason)
            if (reasonDebug != null) put("reason_debug", reasonDebug)
        }
        _sendDiagnosticEvent(eventType, duration, tags)
    }
}
