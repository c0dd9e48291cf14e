/*
 * Keeps ad objects by opportunity id and lists of opportunity ids per placement in concurrent
 * maps. Removing an ad object leaves its id in any placement list.
 */
package ads.internal

import ads.config.AdObject
import com.google.protobuf.ByteString
import java.util.concurrent.ConcurrentHashMap

class AdOpportunityCache {
    private val adObjects = ConcurrentHashMap<ByteString, AdObject>()
    private val opportunitiesByPlacement = ConcurrentHashMap<String, MutableList<ByteString>>()

    fun storeAdObject(opportunityId: ByteString, adObject: AdObject) {
        adObjects[opportunityId] = adObject
    }

    fun addOpportunity(placementId: String, opportunityId: ByteString) {
        // The list is created on first use for a placement. Duplicate ids are appended again, not
        // merged.
        opportunitiesByPlacement.getOrPut(placementId) { mutableListOf() }.add(opportunityId)
    }

    fun getAdObject(opportunityId: ByteString): AdObject? = adObjects[opportunityId]

    fun removeAdObject(opportunityId: ByteString) {
        adObjects.remove(opportunityId)
    }
}
