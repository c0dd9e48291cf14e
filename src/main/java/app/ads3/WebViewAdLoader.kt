/*
 * Builds a WebView-backed ad for an AdObject and reports how long each stage takes as a diagnostic
 * event. createAd loads the WebView and wraps it in a viewer bridge and ad player. It then stores
 * the encoded ad data on the AdObject, wires invocation handlers and device-info updates, loads
 * the ad file and waits for the bridge's first load event. Each report helper sends a success or
 * failure event before rethrowing a failure, and cancellation skips the event. A failure after the
 * WebView loads destroys what createAd built.
 */
package app.ads3

import ads.config.AdObject
import ads.config.RecoveryRequest
import ads.internal.DeviceInfoRepository
import ads.proto.AdResponse
import ads.proto.ClientInfo2
import ads.proto.DiagnosticEventType
import android.util.Base64
import app.adevents.AdLoadFailure
import app.timing.elapsedMillis
import app.util.ByteStrings
import app.webview.AdCacheResult
import ads.Bridge
import app.webview.WebViewAdCacheResult
import ads.WebViewEventClient
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class WebViewAdLoader(
    getWebViewContainer: AssetLoaderDependencies,
    getWebViewBridge: WebViewBridgeLoader,
    getAdPlayer: GetAdPlayer,
    getHandleInvocationsFromAdViewer: HandleInvocationsFromAdViewer,
    deviceInfoRepository: DeviceInfoRepository,
    sendDiagnosticEvent: SendDiagnosticEvent
) {

    private val webViewContainer = getWebViewContainer
    private val webViewBridge = getWebViewBridge
    private val adPlayer = getAdPlayer
    private val handleInvocationsFromAdViewer = getHandleInvocationsFromAdViewer
    private val deviceInfoRepository = deviceInfoRepository
    private val sendDiagnosticEvent = sendDiagnosticEvent

    /**
     * Runs sendWebViewLoad on the container's main dispatcher and times it. A failure other than
     * cancellation is held in a Result, so its failure-time event is sent before getOrThrow
     * rethrows it.
     */
    suspend fun loadWebViewAndReport(adObject: AdObject): AdCacheResult {
        val start = TimeSource.Monotonic.markNow()
        val result = try {
            val eventClient = WebViewEventClient(
                assetCacheReader = webViewContainer.assetCacheReader,
                diagnosticEventSender = webViewContainer.diagnosticEventSender,
            )
            Result.success(
                withContext(webViewContainer.mainDispatcher) {
                    eventClient.sendWebViewLoad(
                        scope = adObject.scope,
                        adObject = adObject,
                    )
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        val elapsed = start.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
        val eventType = if (result.isFailure) {
            DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_WEBVIEW_FAILURE_TIME
        } else {
            DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_WEBVIEW_SUCCESS_TIME
        }
        sendDiagnosticEvent(eventType, elapsed, adObject = adObject)
        return result.getOrThrow()
    }

    suspend fun createAd(
        adObject: AdObject,
        adData: AdResponse,
        url: String,
        fallbackAdDataRefreshToken: ClientInfo2,
        onAdReady: (Bridge) -> Unit
    ): Bridge {
        // Runs outside the try, so a failure here leaves nothing for the catch block to destroy.
        val cacheResult = loadWebViewAndReport(adObject)
        var createdBridge: Bridge? = null
        var completed = false
        try {
            val start = TimeSource.Monotonic.markNow()
            sendDiagnosticEvent(
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_LOAD_STARTED_AD_VIEWER,
                adObject = adObject
            )
            val viewerBridge = webViewBridge.loadWebViewBridge(cacheResult, adObject.scope)
            val bridge = adPlayer(viewerBridge, cacheResult, adObject, fallbackAdDataRefreshToken)
            // Recorded before any later step can fail, so the catch block can destroy this player.
            createdBridge = bridge
            // The callback sees the bridge before the ad file is loaded. createAdWithCallback uses
            // it to set adObject.adPlayer, which the catch block resets on failure.
            onAdReady(bridge)
            // The same hex and Base64 strings go into both the recovery request and the invocation
            // handlers, so both describe the same payload.
            val adDataHex = ByteStrings.toHex(adData.adData)
            val encodedBytes = Base64.encodeToString(adData.adPayload.toByteArray(), Base64.NO_WRAP)
            val adDataRefreshTokenHex = ByteStrings.toHex(adData.adDataRefreshToken)
            adObject.apply {
                clientInfo = RecoveryRequest(
                    correlationId = url,
                    adData = adDataHex,
                    adDataBase64 = encodedBytes,
                    adDataRefreshTokenHex = adDataRefreshTokenHex,
                )
            }
            viewerBridge.invocationHandlers = handleInvocationsFromAdViewer(
                adDataHex = adDataHex,
                adDataRefreshTokenHex = adDataRefreshTokenHex,
                encodedAdDataBase64 = encodedBytes,
                adObject = adObject,
            )
            // Collection runs in the bridge's scope, so it keeps forwarding device-info changes
            // after createAd returns, for as long as that scope lives.
            deviceInfoRepository.deviceInfoChanges
                .onEach { bridge.onDeviceInfoChanged(it) }
                .launchIn(bridge.scope)
            loadAdFileAndReport(adObject, url, cacheResult)
            // Suspends until the bridge emits its first load event; later events are not read
            // here.
            val loadEvent = bridge.loadEvents.first()
            val elapsed = start.elapsedMillis()
            // An AdLoadFailure is reported as a create-ad failure time and then turned into an
            // AdViewerLoadException, which the catch block handles like any other error.
            if (loadEvent is AdLoadFailure) {
                sendDiagnosticEvent(
                    DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_CREATE_AD_OBJECT_FAILURE_TIME,
                    elapsed,
                    adObject = adObject
                )
                throw AdViewerLoadException(loadEvent.message)
            }
            sendDiagnosticEvent(
                DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_CREATE_AD_OBJECT_SUCCESS_TIME,
                elapsed,
                adObject = adObject
            )
            return bridge
        } catch (e: Throwable) {
            if (!completed) {
                // This is an identity check: the player is cleared only if it is still the bridge
                // created in this call, so a player set elsewhere stays in place.
                if (adObject.adPlayer === createdBridge) {
                    adObject.adPlayer = null
                }
                // Release what was created so far, even if the caller was cancelled.
                withContext(NonCancellable) {
                    // createdBridge is null when the failure came before the ad player was built,
                    // so only the cache result is destroyed then.
                    createdBridge?.destroy()
                    cacheResult.destroy()
                }
            }
            throw e
        }
    }

    /**
     * The cache result must be a WebViewAdCacheResult. Any other type throws ClassCastException
     * inside the try, so it is reported as a load-file failure and then rethrown.
     */
    suspend fun loadAdFileAndReport(adObject: AdObject, url: String, bridge: AdCacheResult) {
        val start = TimeSource.Monotonic.markNow()
        val result = try {
            (bridge as WebViewAdCacheResult).loadFile(url)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        val elapsed = start.elapsedNow().toDouble(DurationUnit.MILLISECONDS)
        val eventType = if (result.isFailure) {
            DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_LOAD_FILE_FAILURE_TIME
        } else {
            DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_NATIVE_LOAD_FILE_SUCCESS_TIME
        }
        sendDiagnosticEvent(eventType, elapsed, adObject = adObject)
        result.getOrThrow()
    }
}

/**
 * Stores the bridge on adObject.adPlayer as soon as the player exists, before loading completes.
 */
suspend fun WebViewAdLoader.createAdWithCallback(adObject: AdObject, adData: AdResponse, url: String, fallbackAdDataRefreshToken: ClientInfo2): Bridge =
    createAd(adObject, adData, url, fallbackAdDataRefreshToken) { adObject.adPlayer = it }
