package app.work.constraints

import android.net.ConnectivityManager

import androidx.room.p_2

import app.flow.Flow
import app.flow.FlowBuilders

import app.work.Constraints
import app.work.NetworkType

import app.work.constraints.controllers.ConstraintController

import app.work.model.WorkSpec

class NetworkConstraintController(@JvmField val connManager: ConnectivityManager) : ConstraintController {

    /**
     * Constrained when either a network request is set or the required type is anything other than
     * NOT_REQUIRED.
     */
    override fun isConstrained(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkRequest != null ||
                workSpec.constraints.requiredNetworkType != NetworkType.NOT_REQUIRED

    override fun isCurrentlyConstrained(workSpec: WorkSpec): Boolean {
        // Throws for every constrained spec and answers false otherwise, so network state is read
        // only through track.
        if (isConstrained(workSpec)) {
            throw IllegalStateException("isCurrentlyConstrained() must never be called on" +
                    "NetworkRequestConstraintController. isCurrentlyConstrained() is called only on " +
                    "older platforms where NetworkRequest isn't supported")
        }
        return false
    }

    override fun track(constraints: Constraints): Flow<ConstraintsState> =
        FlowBuilders.callbackFlow(p_2(constraints, this, null, 12))
}
