/*
 * Data listener that writes its value into the bundle under the key transId.
 */
package ads.core

data class TransId(val value: String) : DataListener {
    override fun deliver(bundle: LinkedHashMap<String, Any?>) {
        bundle["transId"] = value
    }
}
