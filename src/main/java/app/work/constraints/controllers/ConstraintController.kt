/*
 * For each work spec, an implementation answers whether the spec needs its constraint and whether
 * that constraint is unmet now. It also streams met or unmet states for as long as it is
 * collected.
 */
package app.work.constraints.controllers

import app.work.constraints.ConstraintsState
import kotlinx.coroutines.flow.Flow
import work.Constraints
import workspec.WorkSpec

/** Watches one kind of constraint (charging, battery, storage, network) for work specs. */
interface ConstraintController {
    /** True when the spec asks for the constraint this controller watches. */
    fun isConstrained(workSpec: WorkSpec): Boolean

    /** True when the spec asks for the constraint and it does not hold now. */
    fun isCurrentlyConstrained(workSpec: WorkSpec): Boolean

    fun track(constraints: Constraints): Flow<ConstraintsState>
}
