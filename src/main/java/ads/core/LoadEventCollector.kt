package ads.core

import org.json.JSONArray
import org.json.JSONObject

/**
 * Collects and organizes ad load events into a hierarchical structure.
 */
class LoadEventCollector {
    /**
     * Three-level index from session id to placement key to ad id to event bucket. addRecord
     * creates each level on first use, and toJson walks the sessions in the order they were first
     * inserted.
     */
    val sessions = LinkedHashMap<String, OrderedRegistry>()

    // Number of loads still in progress; never drops below zero.
    var activeLoads = 0

    /**
     * Adds a load record to the collector.
     */
    fun addRecord(record: LoadRecord) {
        val sessionId = record.sessionId
        // Missing levels are created on demand, so the first record for a new session builds all
        // three levels in one call.
        val sessionRegistry = sessions.getOrPut(sessionId) { OrderedRegistry() }

        val normalized = record.normalize()
        val placementKey = normalized.key
        val placementParams = sessionRegistry.entries.getOrPut(placementKey) { OrderedParams() }

        val placement = placementRecord(normalized)
        val adId = placement.key
        val adBucket = placementParams.entries.getOrPut(adId) { EventBucket() }

        val event = placement.toLoadEvent()
        adBucket.events.add(event)

        // LoadRequest raises the count and LoadSuccess leaves it alone. Every other kind lowers it
        // only while it is positive, so request, failure, failure gives 1, then 0, then 0.
        when (record.kind) {
            LoadKind.LoadSuccess -> {}
            LoadKind.LoadRequest -> activeLoads++
            LoadKind.LoadFailure -> {
                if (activeLoads > 0) {
                    activeLoads--
                }
            }
            LoadKind.AdDestroyed -> {
                if (activeLoads > 0) {
                    activeLoads--
                }
            }
            else -> {
                if (activeLoads > 0) {
                    activeLoads--
                }
            }
        }
    }

    /**
     * Converts the collected events to a JSON object based on the output mode.
     */
    fun toJson(mode: OutputMode): JSONObject {
        val output = JSONObject()
        sessions.forEach { (sessionId, sessionRegistry) ->
            val sessionJson = JSONObject()
            sessionRegistry.entries.forEach { (placementKey, placementParams) ->
                val placementJson = JSONObject()
                placementParams.entries.forEach { (adId, adBucket) ->
                    val events = adBucket.events
                    val eventsJson = when (mode) {
                        OutputMode.NETWORK_CALLS -> {
                            JSONArray(events
                                .filter { it.kind != LoadKind.LoadRequest }
                                .map {
                                    // "rt" is the enum ordinal, so reordering the LoadKind
                                    // constants changes the output values. The timestamp is
                                    // written as a string.
                                    mapOf("aid" to it.adId, "ap" to it.position.index, "ts" to it.timestamp.toString(), "rt" to it.kind.ordinal)
                                })
                        }
                        OutputMode.REVENUE_EVENTS -> {
                            // Any event that is neither a success nor a request marks its ad id as
                            // failed, and every success for that ad id is then dropped. For
                            // example, request A, success A, failure A yields an empty array.
                            val failed = events
                                .filter { it.kind != LoadKind.LoadSuccess && it.kind != LoadKind.LoadRequest }
                                .map { it.adId }.toSet()
                            JSONArray(events
                                .filter { it.kind == LoadKind.LoadSuccess && it.adId !in failed }
                                .map { mapOf("ap" to it.position.index, "ts" to it.timestamp.toString()) })
                        }
                    }
                    // Empty arrays and objects are skipped at each level, so a session with
                    // nothing to report does not appear in the output.
                    if (eventsJson.length() > 0) {
                        placementJson.put(adId, eventsJson)
                    }
                }
                if (placementJson.length() > 0) {
                    // Only the text after the first underscore is used, so "12_banner" becomes
                    // "banner". A key without an underscore stays whole, and two keys with the
                    // same suffix share one field, with the later one replacing the earlier.
                    sessionJson.put(placementKey.substringAfter("_"), placementJson)
                }
            }
            if (sessionJson.length() > 0) {
                output.put(sessionId, sessionJson)
            }
        }
        return output
    }
}
