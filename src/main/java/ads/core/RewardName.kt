/*
 * Stateless listener that puts the fixed rewardName "Virtual Item" into the bundle, overwriting
 * any earlier value.
 */
package ads.core

internal class RewardName : DataListener {

    override fun deliver(bundle: LinkedHashMap<String, Any>) {
        bundle["rewardName"] = "Virtual Item"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardName) return false

        return true
    }

    /**
     * A constant hash, consistent with equals treating every instance as equal.
     */
    override fun hashCode(): Int {
        var result = -561462456
        return result
    }

    override fun toString(): String {
        return "RewardName(value=Virtual Item)"
    }
}
