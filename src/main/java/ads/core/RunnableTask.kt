/*
 * Runs one of two load-related steps, chosen by type. Type 0 reports a Logger2 entry for the
 * request to the owning AdLogger's session and records its flooring value if there is one. Any
 * other type records a load event, then fails the pending request wrapped in the
 * InitRequestContinuation.
 */
package ads.core

import api.PublicAdFormat
import app.config2.KeysetMultiHandler
import loading.LoadRequest
import mapping.AdEventListener
import java.util.HashMap
import java.util.UUID

internal class RunnableTask(val payload: LoadRequest, val type: Int) : Runnable {

    override fun run() {
        val kind = type
        val request = payload

        when (kind) {
            0 -> {
                // Each cast throws ClassCastException if the request's fields hold other types.
                val logger = request.owner as AdLogger
                val session = logger.session
                val adFormat = AdEventListener.convert(request.adFormat as PublicAdFormat)
                val requestId = request.requestId as UUID
                val adUnitId = request.adUnitId as String
                session.report(Logger2(adFormat, requestId, adUnitId))
                // The flooring is converted to Double first, so a flooring of 2 is logged as ext1
                // "flooring=2.0".
                val number = (request.adConfig as AdConfig2).flooring()
                if (number != null) {
                    val doubleValue = number.toDouble()
                    val eventsWrapper = logger.session.events.eventsWrapper
                    val map = mapOf("ext1" to "flooring=$doubleValue")
                    eventsWrapper.a(AdEventType.OPERATIONAL_SET_CONFIGURATIONS, map)
                }
            }
            else -> {
                val events = (request.owner as AdLogger).session.events
                val map = HashMap<String, Any>()
                // The load event is logged with an empty map before the failure is reported.
                events.eventsWrapper.a(AdEventType.OPERATIONAL_LOAD_AD, map)

                val pending = (request.continuation as InitRequestContinuation).request as LoadRequest
                val requestId = pending.requestId as UUID
                val adUnitId = pending.adUnitId as String
                // An empty ad unit ID fails with code 624, and any other ID fails with 625, the
                // load-before-init error.
                if (adUnitId.length == 0) {
                    val s = requestId.toString()
                    val keysetMultiHandler = KeysetMultiHandler(s, adUnitId, 624, "Ad unit ID should be specified")
                    LoadRequest.notifyFailure(keysetMultiHandler, pending)
                } else {
                    AdConstants.instanceHolder
                    AdEventHandler.getConfig().getInitService()
                    val s = requestId.toString()
                    val keysetMultiHandler = KeysetMultiHandler(s, adUnitId, 625, "Load must be called after init success callback")
                    LoadRequest.notifyFailure(keysetMultiHandler, pending)
                }
            }
        }
    }
}
