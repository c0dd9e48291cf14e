/*
 * Turns a variant code and an optional message into one OfferwallEventData and emits it on the
 * hub's events flow. Codes 0 to 3 map to show failed, request failed, content ready and content
 * show. Any other code means dismiss, and a null message becomes an empty string.
 */
package app.events

import offerwall.OfferwallEventData

class EventEmitter(
    private val hub: EventHub,
    private val message: String?,
    private val variant: Int
) {
    suspend fun emit() {
        val data = when (variant) {
            0 -> OfferwallEventData(AdEventType.SHOW_FAILED, message ?: "")
            1 -> OfferwallEventData(AdEventType.REQUEST_FAILED, message ?: "")
            2 -> OfferwallEventData(AdEventType.ON_CONTENT_READY, message ?: "")
            3 -> OfferwallEventData(AdEventType.ON_CONTENT_SHOW, message ?: "")
            else -> OfferwallEventData(AdEventType.ON_CONTENT_DISMISS, message ?: "")
        }
        hub.events.emit(data)
    }
}
