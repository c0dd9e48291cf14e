package app.billing

import ui.dialog.DialogController

class ProductDetailsWrapper internal constructor(val nativeRef: Any) : DialogController(mapOf("toString" to arrayOf<Class<*>>()), true) {
    override fun getClassName(): String = "com.android.billingclient.api.ProductDetails"

    // Reflection mode shows no dialog, so there is no ad event to handle.
    override fun onAdEvent(event: String, show: Boolean) {}

    /**
     * The cast throws if the reflective call returns null or a non-String.
     */
    override fun toString(): String = invokeMethod(nativeRef, "toString") as String
}
