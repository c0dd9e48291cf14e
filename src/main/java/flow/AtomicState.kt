/*
 * Aliases a MutableStateFlow of nullable values; AtomicStates.of creates one that holds the
 * initial value.
 */
package flow

import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow holding any value, updated by compare-and-set. */
typealias AtomicState = MutableStateFlow<Any?>

object AtomicStates {
    @JvmStatic
    fun of(initial: Any?): AtomicState = MutableStateFlow(initial)
}
