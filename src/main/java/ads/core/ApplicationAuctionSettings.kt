/*
 * Holds auction data as a string, empty unless one is supplied.
 */
package ads.core

data class ApplicationAuctionSettings(
    val auctionData: String = ""
)
