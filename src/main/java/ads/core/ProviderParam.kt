/*
 * deliver writes the name under "provider", replacing any earlier value in the shared bundle.
 */
package ads.core

/**
 * Adds the provider (network) name to a shared bundle under the key provider.
 */
data class ProviderParam(@JvmField val provider: String) : DataListener {
    override fun deliver(bundle: LinkedHashMap<String, Any?>) {
        bundle["provider"] = provider
    }
}
