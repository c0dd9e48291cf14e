/*
 * Immutable report of one click, holding callback names, product type, demand source, url, screen
 * coordinates and the action and metaState ints, compared by value across all eight fields.
 */
package ads.core

internal class ClickEvent(
    val successCallback: String,
    val failCallback: String,
    val productType: AdFormat2,
    val demandSourceName: String,
    val url: String,
    val coordinates: ScreenCoordinates,
    val action: Int,
    val metaState: Int
    ) : AdInfo2 {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickEvent) return false
        if (this.successCallback != other.successCallback) return false
        if (this.failCallback != other.failCallback) return false
        if (this.productType != other.productType) return false
        if (this.demandSourceName != other.demandSourceName) return false
        if (this.url != other.url) return false
        if (this.coordinates != other.coordinates) return false
        if (this.action != other.action) return false
        if (this.metaState != other.metaState) return false
        return true
    }

    /**
     * Fields are combined with the 31-multiplier scheme in the same order equals checks them, so
     * equal events always hash alike; the Int fields are added directly. Adding a field means
     * updating equals, hashCode and toString together.
     */
    override fun hashCode(): Int {
        var h = successCallback.hashCode()
        h = 31 * h + failCallback.hashCode()
        h = 31 * h + productType.hashCode()
        h = 31 * h + demandSourceName.hashCode()
        h = 31 * h + url.hashCode()
        h = 31 * h + coordinates.hashCode()
        h = 31 * h + action
        h = 31 * h + metaState
        return h
    }

    override fun toString(): String {
        return "Click(successCallback=$successCallback, failCallback=$failCallback, productType=$productType, demandSourceName=$demandSourceName, url=$url, coordinates=$coordinates, action=$action, metaState=$metaState)"
    }

    /**
     * The AdInfo2 accessors return the first four constructor fields, so url, coordinates, action
     * and metaState are reachable only through the properties.
     */
    override fun getAdId(): String = successCallback
    override fun getProviderName(): String = failCallback
    override fun getPlacement(): AdFormat2 = productType
    override fun getSessionId(): String = demandSourceName
}
