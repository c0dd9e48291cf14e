/*
 * Adds the auction id to a delivered parameter map under the key auctionId.
 */
package ads.core

data class AuctionIdParam(@JvmField val auctionId: String) : DataListener {
    override fun deliver(bundle: LinkedHashMap<String, Any?>) {
        bundle["auctionId"] = auctionId
    }

    override fun toString(): String = "AuctionId(auctionId=$auctionId)"
}
