/*
 * Holds a demand source's id, server data, notification handler and optional dynamic data.
 * getDynamicDemandSourceId passes the dynamic data's provider name to AuctionEnricher, and returns
 * null when no dynamic data is set.
 */
package ads.core

import adstates.AuctionEnricher
import com.smaato.sdk.ng.views.shape.path.parser.AdWaterfall as d_2
import org.json.JSONObject

class DemandSource(
    val id: String?,
    waterfall: d_2,
    genericNotifications: GenericNotifications,
    val serverData: JSONObject?,
    val genericNotificationsHandler: NotificationsHandler?,
    val dynamicDemandSource: DynamicDemandSourceData?
) {
    fun getDynamicDemandSourceId(): String? {
        dynamicDemandSource?.let { dynamicSource ->
            val sourceId: String = AuctionEnricher.getDynamicDemandSourceIdFromServerData(dynamicSource.providerName)
            return sourceId
        }
        return null
    }
}
