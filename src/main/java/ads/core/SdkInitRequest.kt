/*
 * Value object for an SDK init request, holding the app key, an optional user id and the list of
 * legacy ad formats, compared by value across all three.
 */
package ads.core

internal class SdkInitRequest(
    val appKey: String,
    val userId: String?,
    val legacyAdFormats: ArrayList<*>
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkInitRequest) return false

        if (appKey != other.appKey) return false
        // A null userId equals only another null userId, and it hashes as 0.
        if (userId != other.userId) return false
        // ArrayList equality compares elements in order, so the same formats in a different order
        // make the requests unequal.
        if (legacyAdFormats != other.legacyAdFormats) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appKey.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + legacyAdFormats.hashCode()
        return result
    }

    override fun toString(): String {
        return "SdkInitRequest(appKey=$appKey, userId=$userId, legacyAdFormats=$legacyAdFormats)"
    }
}
