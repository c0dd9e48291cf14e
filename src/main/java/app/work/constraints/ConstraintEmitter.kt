/*
 * Turns one incoming value into emissions on a flow collector, with the constructor's kind
 * choosing how. Kind 0 folds an array of constraint states into a single state. Kind 1 forwards
 * offerwall events and kind 2 forwards ad states. Kinds 1 and 2 return false once a terminal value
 * has passed through, and true otherwise.
 */
package app.work.constraints

import app.ads.AdState
import app.ads.AdStateFailed
import app.ads.AdStateFinished

import app.flow.FlowCollector

import offerwall.OfferwallEventData

import app.events.AdEventType

class ConstraintEmitter(private val kind: Int) : suspend (FlowCollector<Any?>, Any?) -> Any {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?): Any {
        return when (kind) {
            0 -> {
                // the first state that is not met wins; all met gives met
                val states = value as Array<ConstraintsState?>
                // For example, [Met, NotMet(a), NotMet(b)] emits NotMet(a), and [Met, Met] emits
                // Met; a null slot also fails the test, so it is emitted as null.
                collector.emit(states.firstOrNull { it != ConstraintsMet } ?: ConstraintsMet)
                Unit
            }
            1 -> {
                val event = value as OfferwallEventData
                collector.emit(event)
                val terminalOfferwallTypes = arrayOf(AdEventType.ON_CONTENT_DISMISS, AdEventType.SHOW_FAILED)

                // The terminal event is still emitted before false is returned, so collectors
                // always see the dismiss or show-failed event itself.
                !terminalOfferwallTypes.contains(event.offerwallEvent)
            }
            else -> {
                val state = value as AdState
                collector.emit(state)
                // Any kind other than 0 or 1 lands here, so a value that is not an AdState throws
                // ClassCastException.
                state !is AdStateFinished && state !is AdStateFailed
            }
        }
    }
}
