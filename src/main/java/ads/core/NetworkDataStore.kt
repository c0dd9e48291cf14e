/*
 * Keeps per-network JSON data in a concurrent map keyed by network name and logs each entry that
 * matches an adapter's provider name.
 */
package ads.core

import data.NetworkData
import app.logging.LogTag
import org.json.JSONObject
import sdk.NetworkAdapter
import java.util.concurrent.ConcurrentHashMap

data class NetworkDataStore(
    val networkDataMap: ConcurrentHashMap<String, JSONObject> = ConcurrentHashMap()
) {
    fun applyNetworkData(adapter: NetworkAdapter) {
        // Matching ignores case, so key abc matches provider ABC; a null provider name matches
        // nothing.
        val matchingEntries = networkDataMap.entries.filter { (key, _) ->
            adapter.providerName?.equals(key, ignoreCase = true) == true
        }

        matchingEntries.forEach { (key, value) ->
            val networkData = NetworkData(key, value)
            val message = "setNetworkData not implemented | adapter=${adapter::class.java.simpleName}, " +
                    "networkData=$networkData"
            LogTag.INTERNAL.logAlwaysMessage(message)
        }
    }
}
