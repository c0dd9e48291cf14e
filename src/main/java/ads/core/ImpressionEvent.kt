/*
 * Immutable report of one impression, holding callback names, product type, demand source and url.
 * Equality and hashing cover all five fields, while the AdInfo2 accessors expose only the first
 * four.
 */
package ads.core

internal class ImpressionEvent(
    val successCallback: String,
    val failCallback: String,
    val productType: AdFormat2,
    val demandSourceName: String,
    val url: String
    ) : AdInfo2 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImpressionEvent) return false
        if (this.successCallback != other.successCallback) return false
        if (this.failCallback != other.failCallback) return false
        if (this.productType != other.productType) return false
        if (this.demandSourceName != other.demandSourceName) return false
        if (this.url != other.url) return false
        return true
    }

    /**
     * The fields are combined in the same order equals checks them, so equal events always share a
     * hash code.
     */
    override fun hashCode(): Int {
        var h = successCallback.hashCode()
        h = 31 * h + failCallback.hashCode()
        h = 31 * h + productType.hashCode()
        h = 31 * h + demandSourceName.hashCode()
        h = 31 * h + url.hashCode()
        return h
    }

    override fun toString(): String {
        return "Impression(successCallback=$successCallback, failCallback=$failCallback, productType=$productType, demandSourceName=$demandSourceName, url=$url)"
    }

    /**
     * The url is not part of the AdInfo2 view, so callers that need it must read the property
     * directly.
     */
    override fun getAdId(): String = successCallback
    override fun getProviderName(): String = failCallback
    override fun getPlacement(): AdFormat2 = productType
    override fun getSessionId(): String = demandSourceName
}
