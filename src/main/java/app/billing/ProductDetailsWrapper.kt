package app.billing

import ui.dialog.DialogController

class ProductDetailsWrapper internal constructor(val nativeRef: Any) : DialogController(mapOf("toString" to arrayOf<Class<*>>()), true) {
    override fun className(): String = "com.android.billingclient.api.ProductDetails"

    /**
     * The cast throws if the reflective call returns null or a non-String.
     */
    override fun toString(): String = invokeMethod(nativeRef, "toString") as String
}
