/*
 * Pairs an ad unit ID with its instance IDs, and either may be null.
 */
package ads.core

data class AdUnitPreloadConfig(val adUnitId: String?, val instanceIds: List<*>?)
