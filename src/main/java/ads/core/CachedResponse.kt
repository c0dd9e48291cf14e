/*
 * Value holder for an app key, a user id and a settings string, whose equality, hash and string
 * form are built from all three fields. The fields are lateinit, so calling equals, hashCode or
 * toString while any field is unset throws UninitializedPropertyAccessException.
 */
package ads.core

class CachedResponse {

    public lateinit var cachedAppKey: String
    public lateinit var cachedUserId: String
    public lateinit var cachedSettings: String

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ads.core.CachedResponse) return false
        if (cachedAppKey != other.cachedAppKey) return false
        if (cachedUserId != other.cachedUserId) return false
        if (cachedSettings != other.cachedSettings) return false
        return true
    }

    public override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier, in the same order equals compares
        // them.
        var result = cachedAppKey.hashCode()
        result = 31 * result + cachedUserId.hashCode()
        result = 31 * result + cachedSettings.hashCode()
        return result
    }

    public override fun toString(): String {
        return ("CachedResponse(cachedAppKey="
                + cachedAppKey
                + ", cachedUserId="
                + cachedUserId
                + ", cachedSettings="
                + cachedSettings
                + ")")
    }
}
