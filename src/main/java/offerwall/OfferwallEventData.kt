/*
 * Value object that pairs an offerwall event type with an optional placement name. Equality checks
 * the event by reference and the name by value.
 */
package offerwall

import app.events.AdEventType

class OfferwallEventData(
    val offerwallEvent: AdEventType,
    val placementName: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferwallEventData) return false
        return offerwallEvent === other.offerwallEvent && placementName == other.placementName
    }

    /** errorMessage и errorCode всегда null и входят в хеш как нули */
    override fun hashCode(): Int {
        // Multiplying by 961 (31 squared) folds in the two constant null fields.
        return (offerwallEvent.hashCode() * 31 + (placementName?.hashCode() ?: 0)) * 961
    }

    override fun toString(): String {
        return "OfferwallEventData(offerwallEvent=" + offerwallEvent + ", placementName=" + placementName +
            ", errorMessage=null, errorCode=null)"
    }
}
