/*
 * A constraint check gives either the single ConstraintsMet object or a ConstraintsNotMet that
 * carries a stop reason.
 */
package app.work.constraints

/** Whether a work spec's constraints hold right now. */
sealed class ConstraintsState

object ConstraintsMet : ConstraintsState()

/** reason is the stop reason the unmet constraint gives the running work. */
data class ConstraintsNotMet(@JvmField val reason: Int) : ConstraintsState()
