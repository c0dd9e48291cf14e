/*
 * Decides whether a WorkSpec needs a network and watches that need as a flow of met and not-met
 * states. track builds or reuses a NetworkRequest, registers a ConnectivityManager callback when
 * the flow is collected, and unregisters it when collection ends. NOT_REQUIRED gives a flow that
 * ends with no values. isCurrentlyConstrained returns false for specs with no network need and
 * throws for the rest.
 */
package app.work.constraints

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import kotlinx.coroutines.channels.awaitClose

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import work.Constraints
import work.NetworkType

import app.work.constraints.controllers.ConstraintController

import workspec.WorkSpec

class NetworkConstraintController(@JvmField val connManager: ConnectivityManager) : ConstraintController {

    /**
     * A spec is constrained if it carries an explicit request, or if its network type is anything
     * but NOT_REQUIRED.
     */
    override fun isConstrained(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiredNetworkRequest != null ||
                workSpec.constraints.requiredNetworkType != NetworkType.NOT_REQUIRED

    override fun isCurrentlyConstrained(workSpec: WorkSpec): Boolean {
        // Any spec that has a network constraint throws here, so callers may use this only for
        // specs without one.
        if (isConstrained(workSpec)) {
            throw IllegalStateException("isCurrentlyConstrained() must never be called on" +
                    "NetworkRequestConstraintController. isCurrentlyConstrained() is called only on " +
                    "older platforms where NetworkRequest isn't supported")
        }
        return false
    }

    override fun track(constraints: Constraints): Flow<ConstraintsState> = callbackFlow {
        // An explicit request wins; otherwise one is built from the required type. NOT_REQUIRED
        // has nothing to watch, so the flow ends at once.
        val request = constraints.requiredNetworkRequest ?: networkRequestFor(constraints.requiredNetworkType)
        if (request == null) {
            close()
            return@callbackFlow
        }
        val callback = object : ConnectivityManager.NetworkCallback() {
            // Any capability change on a matching network counts as met, so repeated changes send
            // repeated Met values.
            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                // trySend does not suspend the callback thread; if a value cannot be queued, it is
                // dropped.
                trySend(ConstraintsMet)
            }

            override fun onLost(network: Network) {
                trySend(ConstraintsNotMet(7))
            }

            override fun onUnavailable() {
                trySend(ConstraintsNotMet(7))
            }
        }
        connManager.registerNetworkCallback(request, callback)
        // awaitClose keeps the producer open until the collector stops, then unregisters the
        // callback so it is not left registered.
        awaitClose { connManager.unregisterNetworkCallback(callback) }
    }

    private fun networkRequestFor(type: NetworkType): NetworkRequest? {
        if (type == NetworkType.NOT_REQUIRED) {
            return null
        }
        // Every built request needs internet and validation. Removing the not-VPN and
        // not-restricted capabilities lets VPN and restricted networks match too.
        val builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
        // For example, UNMETERED gives internet plus validated plus not-metered, and METERED
        // requires a cellular transport instead of adding a capability.
        when (type) {
            NetworkType.UNMETERED -> builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
            NetworkType.NOT_ROAMING -> builder.addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING)
            NetworkType.METERED -> builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            // Below SDK 30, this type, like any type not listed, keeps only the base request.
            NetworkType.TEMPORARILY_UNMETERED -> if (Build.VERSION.SDK_INT >= 30) builder.addCapability(25)
            else -> {}
        }
        return builder.build()
    }
}
