/*
 * Holds an auction instance's name with mutable extras and bidder fields; equality and hashing
 * come from the name alone.
 */
package ads.core

import app.audio.concatThree

class AuctionInstanceInfo(
    val name: String
    ) {
    var extras: Map<String, Any> = emptyMap()
    var bidder: String = ""

    init {
        HashMap<String, Any>()
    }

    /**
     * Two instances with the same name are equal even when extras or bidder differ, which keeps
     * equals consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuctionInstanceInfo) return false
        return this.name == other.name
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return concatThree("AuctionRequestInstanceInfo(name=", name, ", bidder=false)")
    }
}
