/*
 * Finds the billing library version by scanning every billing.properties resource visible to the
 * class loader. It returns the first version whose client is billing and whose value is dotted
 * digits, or null otherwise.
 */
package billing

import java.net.URL
import java.util.Collections
import java.util.Properties

class BillingVersionReader {
    @JvmField
    val classLoader: ClassLoader? = javaClass.classLoader

    fun loadBillingVersion(): String? {
        // This returns null when the class loader is null or listing the resources throws.
        val resources: List<URL> = runCatching {
            classLoader?.getResources("billing.properties")?.let { Collections.list(it) }
        }.getOrNull() ?: return null

        for (url in resources) {
            // A resource that fails to open or parse is skipped instead of ending the scan.
            val version: String? = runCatching {
                val properties = Properties()
                url.openStream().use { properties.load(it) }
                val rawVersion = properties.getProperty("version")?.trim()
                val rawClient = properties.getProperty("client")?.trim()

                // orEmpty makes a missing version fail the pattern.
                if (rawClient == "billing" && VERSION_PATTERN.matches(rawVersion.orEmpty())) {
                    rawVersion
                } else {
                    null
                }
            }.getOrNull()

            if (version != null) {
                return version
            }
        }
        return null
    }

    companion object {
        @JvmField
        val VERSION_PATTERN = Regex("\\d+(\\.\\d+)*")
    }
}
