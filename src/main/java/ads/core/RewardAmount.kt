/*
 * Stateless listener that puts a fixed rewardAmount of 1 into the bundle, overwriting any earlier
 * value.
 */
package ads.core

internal class RewardAmount : DataListener {

    override fun deliver(bundle: LinkedHashMap<String, Any>) {
        bundle["rewardAmount"] = 1
    }

    /**
     * All instances are equal, matching the constant hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardAmount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 1
        return result
    }

    override fun toString(): String {
        return "RewardAmount(value=1)"
    }
}
