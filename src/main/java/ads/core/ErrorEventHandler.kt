/*
 * Event sender that queues only event ids 14, 514, 515 and 516, strictly allows no event, and
 * gives every event priority 1.
 */
package ads.core

class ErrorEventHandler : EventSenderBase() {
     override fun onInit() {
    }

     override fun isAllowedEventStrict(event: EventRecord): Boolean = false

     override fun shouldQueue(event: EventRecord): Boolean = when (event.eventId) {
        14,
        514,
        515,
        516 -> true

        else -> false
    }

     override fun getEventPriority(event: EventRecord): Int = 1
}
