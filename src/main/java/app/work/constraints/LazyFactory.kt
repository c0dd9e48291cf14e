/*
 * Creates a value on demand, with kind choosing which. Kind 0 makes a null-filled array with one
 * slot per flow source; ConstraintEmitter kind 0 later reads such arrays. Any other kind builds
 * the gateway URL from manifest meta-data, falling back to a built-in default.
 */
package app.work.constraints

import ads.config.GatewayUrl

import app.binding.ContextHolder

import app.di.DependencyContainer

import app.di.ServiceKey

import app.flow.FlowSource

import ads4.AppContextHolder

class LazyFactory(@JvmField val kind: Int,
                  @JvmField val target: Any?) : () -> Any?
{
    override fun invoke(): Any? {
        when (kind) {
            // For example, three sources give an array of three null slots.
            0 -> return arrayOfNulls<ConstraintsState>((target as Array<FlowSource<*>>).size)
            else -> {
                val contextHolder = (target as DependencyContainer)
                    .get(ServiceKey("", ContextHolder::class)) as ContextHolder
                // the manifest meta-data may override the gateway address
                val value: String? = try {
                    val context = AppContextHolder.context
                    if (context != null) {
                        context.packageManager.getApplicationInfo(context.packageName, 128).metaData
                            .getString("GatewayUrl")
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    null
                }
                // A null or empty value falls back to the built-in address.
                val url = if (value != null && value.length > 0) {
                    value
                } else {
                    "https://gateway.unityads.unity3d.com/v1"
                }
                return GatewayUrl(url)
            }
        }
    }
}
