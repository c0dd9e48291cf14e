/*
 * Holds the mediation type map, empty unless one is supplied.
 */
package ads.core

data class ApplicationExternalSettings(
    val mediationTypes: Map<*, *> = emptyMap<Any, Any>()
)
