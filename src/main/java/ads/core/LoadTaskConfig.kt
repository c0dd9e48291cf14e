/*
 * Immutable settings for one load task; isMultipleAdObjects defaults to true when omitted.
 */
package ads.core

data class LoadTaskConfig @JvmOverloads constructor(@JvmField val instanceType: AdInstanceType, @JvmField val adSourceNameForEvents: String, @JvmField val loadTimeoutInMills: Long, @JvmField val isOneFlow: Boolean, @JvmField val isMultipleAdObjects: Boolean = true)
