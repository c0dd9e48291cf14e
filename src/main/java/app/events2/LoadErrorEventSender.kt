/*
 * Reports an ad load failure as a load_error operative event. The failure's reason string is
 * mapped to an operative error type, and failures with no type are dropped. Otherwise a payload is
 * filled with the message, an optional token and device state, then serialized and passed to the
 * operative event API with the request id and placement. Send failures are logged, but
 * cancellation propagates.
 */
package app.events2

import com.google.protobuf.ByteString
import ads.proto.AdFormat
import ads.proto.OperativeErrorType
import ads.proto.OperativeEventType
import ads.proto.OperativePayload
import ads.config.LoadFailure
import km.NetworkException
import km.SdkException
import kotlinx.coroutines.CancellationException
import app.ads3.AdStateHolder
import w4.PricingPolicy
import app.unityads.Logger

class LoadErrorEventSender(
    val getOperativeEventApi: OperativeEventApi,
    val logger: Logger
) {
    suspend fun sendLoadError(
        failure: LoadFailure,
        requestId: ByteString,
        adState: AdStateHolder?,
        isAdFormatBanner: Boolean
    ) {
        // SDK errors are only reported when they are network errors
        val errorType =
            if (failure.throwable is SdkException && failure.throwable !is NetworkException) {
                // An SdkException that is not a NetworkException sends nothing, even when its
                // reason is something like timeout.
                null
            } else {
                // The mapping is many-to-one: asset_cache, webview_assets_cache, invalid_url and
                // no_webview_entry_point all become DOWNLOAD_FAILED, and timeout and
                // timeout_initialization both become TIMEOUT. Any other reason gives null.
                when (failure.reason) {
                    "asset_cache" -> OperativeErrorType.OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED
                    "webview_assets_cache" -> OperativeErrorType.OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED
                    "timeout" -> OperativeErrorType.OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT
                    "invalid_admarkup" -> OperativeErrorType.OPERATIVE_EVENT_ERROR_TYPE_INVALID_AD_MARKUP
                    "gateway" -> OperativeErrorType.OPERATIVE_EVENT_ERROR_TYPE_GATEWAY
                    "adviewer" -> OperativeErrorType.OPERATIVE_EVENT_ERROR_TYPE_AD_VIEWER
                    "invalid_url" -> OperativeErrorType.OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED
                    "no_webview_entry_point" -> OperativeErrorType.OPERATIVE_EVENT_ERROR_TYPE_DOWNLOAD_FAILED
                    "timeout_initialization" -> OperativeErrorType.OPERATIVE_EVENT_ERROR_TYPE_TIMEOUT
                    else -> null
                }
            }
        if (errorType == null) {
            return
        }
        val adObject = adState?.state
        try {
            val eventType = OperativeEventType.OPERATIVE_EVENT_TYPE_LOAD_ERROR
            val deviceInfo = adObject?.deviceInfo ?: ByteString.EMPTY
            // The message prefers the throwable. A throwable whose message is null yields an empty
            // string without falling back, and with no throwable it tries reasonDebug, then
            // message, then the empty string.
            val payloadBuilder = OperativePayload.newBuilder()
                .setErrorType(errorType)
                .setErrorMessage(
                    failure.throwable?.let { it.message ?: "" }
                        ?: failure.reasonDebug
                        ?: failure.message
                        ?: ""
                )
            if (failure.errorToken != null) {
                payloadBuilder.setErrorToken(failure.errorToken)
            }
            if (adState != null) {
                // Free RAM is read from the holder's repository even when the holder's state is
                // null.
                payloadBuilder.setFreeRamMemory(PricingPolicy.freeRamMemory(adState.repository).toLong())
            }
            val pricingPolicy = adObject?.pricingInfo?.e()
            // Each device field is set only when present, so absent values keep protobuf defaults.
            if (pricingPolicy != null) {
                pricingPolicy.wiredHeadset?.let { payloadBuilder.setWiredHeadset(it) }
                pricingPolicy.freeDiskSpace?.let { payloadBuilder.setFreeDiskSpace(it.toLong()) }
                pricingPolicy.batteryLevel?.let { payloadBuilder.setBatteryLevel(it.toLong()) }
                pricingPolicy.batteryStatus?.let { payloadBuilder.setBatteryStatus(it.toInt()) }
                pricingPolicy.screenWidth?.let { payloadBuilder.setScreenWidth(it.toInt()) }
            }
            val payload = payloadBuilder.build()
            getOperativeEventApi(
                eventType,
                requestId,
                deviceInfo,
                payload.toByteString(),
                adObject?.placementId,
                if (isAdFormatBanner) {
                    // Only banners carry an explicit ad format, and every other format passes
                    // null.
                    AdFormat.AD_FORMAT_BANNER
                } else {
                    null
                }
            )
        } catch (cause: CancellationException) {
            // Rethrowing keeps cancellation from being logged as a send failure and lets it stop
            // the caller.
            throw cause
        } catch (cause: Exception) {
            logger.error("Failed to send load_error operative event", cause)
        }
    }
}
