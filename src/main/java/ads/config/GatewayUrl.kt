/*
 * Wraps a gateway URL string; equality and hashCode depend only on url, so equal strings give
 * interchangeable keys.
 */
package ads.config

class GatewayUrl(val url: String) {

    override fun equals(obj: Any?): Boolean {
        if (obj is GatewayUrl) {
            val otherUrl = obj.url
            return url == otherUrl
        }
        return false
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "GatewayUrl(url=" + url + ")"
    }
}
