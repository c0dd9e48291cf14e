/*
 * Acts as a reflective proxy handler whose behaviour is fixed by the type code passed at
 * construction, with target cast to a different class in each branch. Code 0 records the invoked
 * method, 1 forwards the call to the same method re-resolved through another class loader, 2 runs
 * a hook and then an override or the real method, 3 captures a device id, and any other code
 * follows billing connection callbacks.
 */
package com.facebook.ads.internal.dynamicloading

import android.text.TextUtils
import ads.core.AdLogging
import ads.core.DeviceMemory
import app.wrapper.TypedHolder
import billing.AdEventListener
import billing.ClientInfoSource
import billing.GenerateId
import fn.ConfigHolder
import guard.SafeCallGuard
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean

/**
 * target must be an instance of the class the chosen branch casts it to; a mismatch only shows up
 * as a ClassCastException when the proxy is first called.
 */
class MediationGroup(@JvmField val type: Int, @JvmField val target: Any?) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
        // A call to a no-argument method arrives with null args, so an empty array stands in to
        // keep the spread calls below valid.
        val params = args ?: emptyArray<Any>()
        return when (type) {
            // Remembers the method called on the proxy
            0 -> {
                // Calls to toString on the proxy leave the recorded method unchanged.
                if (method.name != "toString") {
                    (target as DefaultEventFormatter).method = method
                }
                // Every call in this branch yields null, so a proxied method with a primitive
                // return type makes the proxy throw.
                null
            }
            // Forwards the call to the same method as loaded by TypedHolder's class loader
            1 -> {
                val holder = target as TypedHolder
                val loader = TypedHolder::class.java.classLoader
                try {
                    // The class is looked up by name and initialized under TypedHolder's loader.
                    // The parameter Class objects still come from the caller's side, so they must
                    // match those seen by that loader.
                    val clazz = Class.forName(method.declaringClass.name, true, loader)
                    // getDeclaredMethod only sees methods declared directly on that class, not
                    // inherited ones.
                    val delegate = clazz.getDeclaredMethod(method.name, *method.parameterTypes)
                    delegate.invoke(holder, *params)
                } catch (cause: InvocationTargetException) {
                    // Unwraps the reflection wrapper so the caller gets the exception the delegate
                    // itself threw.
                    throw cause.targetException
                } catch (cause: ReflectiveOperationException) {
                    // Missing classes, missing methods and access failures all surface as one
                    // unchecked exception.
                    throw RuntimeException("Reflection failed for method $method", cause)
                }
            }
            // Runs the optional default hook, then the override for the method or the method itself
            2 -> {
                val holder = target as ConfigHolder
                val instance = holder.instance
                (holder.defaultMethod as Method?)?.invoke(holder.receiver, instance, method, args)
                // Overrides are keyed by method name alone, so every overload of a name shares one
                // override.
                val override = (holder.overrides as HashMap<*, *>)[method.name] as Method?
                if (override != null) {
                    // When an override exists its result is returned and the real method on
                    // instance is not called.
                    override.invoke(holder.receiver, instance, method, args)
                } else {
                    method.invoke(instance, *params)
                }
            }
            // Stores the id reported by the first argument
            3 -> {
                try {
                    if (args != null && args.isNotEmpty() && args[0] != null) {
                        // getId is looked up as a public method of the argument's runtime class; a
                        // null id fails the !! and ends up in the catch below.
                        val idMethod = args[0]!!.javaClass.getMethod("getId")
                        val deviceId = idMethod.invoke(args[0])!!.toString()
                        // An empty id leaves any earlier deviceId in place.
                        if (!TextUtils.isEmpty(deviceId)) {
                            (target as DeviceMemory).deviceId = deviceId
                        }
                    }
                } catch (error: Exception) {
                    // Failures are logged and swallowed, so the proxy's caller never sees them.
                    AdLogging.logger.log(error)
                }
                null
            }
            // Tracks whether the billing service is connected
            else -> {
                // When SafeCallGuard.isDisabled reports true for this handler, billing callbacks
                // are ignored.
                if (!SafeCallGuard.isDisabled(this)) {
                    try {
                        if (method.name == "onBillingSetupFinished") {
                            val billingResult = args?.getOrNull(0)
                            // BillingResult is resolved by name at run time; if it cannot be
                            // found, nothing happens.
                            val result = AdEventListener.findClass("com.android.billingclient.api.BillingResult")
                            if (result != null) {
                                val responseCodeGetter = AdEventListener.findMethod(result, "getResponseCode")
                                // Only a response code of 0 marks the connection and runs target.
                                if (responseCodeGetter != null &&
                                    AdEventListener.invokeMethod(result, responseCodeGetter, billingResult) == 0
                                ) {
                                    val info: ClientInfoSource = GenerateId.clientInfo
                                    val connectedFlag: AtomicBoolean? =
                                        if (SafeCallGuard.isDisabled(GenerateId::class.java)) null else {
                                            try {
                                                GenerateId.connected
                                            } catch (error: Throwable) {
                                                SafeCallGuard.handleError(GenerateId::class.java, error)
                                                null
                                            }
                                        }
                                    // The flag is set before target runs, so the Runnable already
                                    // observes the connected state.
                                    connectedFlag!!.set(true)
                                    (target as Runnable).run()
                                }
                            }
                        } else if (method.name.contains("onBillingServiceDisconnected")) {
                            val info: ClientInfoSource = GenerateId.clientInfo
                            val connectedFlag: AtomicBoolean? =
                                if (SafeCallGuard.isDisabled(GenerateId::class.java)) null else {
                                    try {
                                        GenerateId.connected
                                    } catch (error: Throwable) {
                                        SafeCallGuard.handleError(GenerateId::class.java, error)
                                        null
                                    }
                                }
                            connectedFlag!!.set(false)
                        }
                    } catch (error: Throwable) {
                        // Any Throwable from either callback is handed to SafeCallGuard with this
                        // handler, never rethrown.
                        SafeCallGuard.handleError(this, error)
                    }
                }
                null
            }
        }
    }
}
