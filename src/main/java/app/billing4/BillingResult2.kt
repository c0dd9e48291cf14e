/*
 * Wraps Google Play Billing and Firebase Analytics classes through reflection. The integer code
 * picks the fully qualified class name, and a map of method names to parameter types goes to the
 * DialogController super constructor. The second constructor builds that map from the code and the
 * wrapped object using superMap. Both constructors then set className, store the class name in
 * dialog and call cacheMethods, in that order. responseCode turns the wrapped object's raw
 * response code into a 1-based position in a fixed table.
 */
package app.billing4

import state.BackButtonState
import ui.dialog.DialogController

/**
 * Reflection wrapper around Google Play Billing and Firebase Analytics classes;
 * [className] selects the wrapped class and [instance] holds the wrapped object.
 */
class BillingResult2 : DialogController {
    @JvmField
    val className: Int

    @JvmField
    var instance: Any? = null

    /**
     * Codes 0 to 8 name billing classes, and every other value falls to FirebaseAnalytics,
     * including 9, which superMap pairs with getAppInstanceId.
     */
    override fun getClassName(): String = when (className) {
        0 -> "com.android.billingclient.api.BillingResult"
        1 -> "com.android.billingclient.api.BillingClient\$Builder"
        2 -> "com.android.billingclient.api.PendingPurchasesParams"
        3 -> "com.android.billingclient.api.PendingPurchasesParams\$Builder"
        4 -> "com.android.billingclient.api.QueryProductDetailsParams\$Product\$Builder"
        5 -> "com.android.billingclient.api.QueryProductDetailsParams"
        6 -> "com.android.billingclient.api.QueryProductDetailsParams\$Builder"
        7 -> "com.android.billingclient.api.QueryProductDetailsResult"
        8 -> "com.android.billingclient.api.QueryPurchasesParams\$Builder"
        else -> "com.google.firebase.analytics.FirebaseAnalytics"
    }

    /** Reflection mode shows no dialog, so there is no ad event to handle. */
    override fun onAdEvent(event: String, show: Boolean) {}

    constructor(
        z: Boolean,
        i: Int,
        map: Map<String, Array<Class<*>>>
    ) : super(map, z) {
        className = i
        // The super constructor read getClassName before className was set, so look up again.
        dialog = getClassName()
        cacheMethods()
    }

    /**
     * The boolean passed up is false only for code 9.
     */
    constructor(i: Int, instance: Any?) : super(superMap(i, instance), i != 9) {
        className = i
        this.instance = instance
        dialog = getClassName()
        cacheMethods()
    }

    companion object {
        /**
         * Codes 3, 7 and 9 need a non-null instance and throw a NullPointerException naming it
         * otherwise. Codes 2 and 5 register newBuilder, and any other code gets a SignatureMap
         * holding only getResponseCode. Every entry takes no parameters.
         */
        private fun superMap(i: Int, instance: Any?) = when (i) {
            2 -> mapOf("newBuilder" to emptyArray<Class<*>>())
            3 -> {
                if (instance == null) throw NullPointerException("builderInstance")
                mapOf("enableOneTimeProducts" to emptyArray<Class<*>>(), "build" to emptyArray<Class<*>>())
            }
            5 -> mapOf("newBuilder" to emptyArray<Class<*>>())
            7 -> {
                if (instance == null) throw NullPointerException("productDetailsResult")
                mapOf("getProductDetailsList" to emptyArray<Class<*>>())
            }
            9 -> {
                if (instance == null) throw NullPointerException("instance")
                mapOf("getAppInstanceId" to emptyArray<Class<*>>())
            }
            else -> SignatureMap().apply { put("getResponseCode", emptyArray<Class<*>>()) }
        }
    }

    /** Maps the wrapped BillingResult's response code to its 1-based ordinal, or 1 when unknown. */
    fun responseCode(): Int {
        // Fails with a ClassCastException if the reflected call does not return an Int.
        val intValue = invokeMethod(this.instance, "getResponseCode") as Int
        // Each i is matched against the table below. For example, a raw code of 0 returns 5 and a
        // raw code of 12 returns 14. An i outside 1..14 throws a NullPointerException.
        for (i in BackButtonState.ordinals(14)) {
            val code = when (i) {
                1 -> -100
                2 -> -3
                3 -> -2
                4 -> -1
                5 -> 0
                6 -> 1
                7 -> 2
                8 -> 3
                9 -> 4
                10 -> 5
                11 -> 6
                12 -> 7
                13 -> 8
                14 -> 12
                else -> throw NullPointerException()
            }
            if (code == intValue) {
                return i
            }
        }
        // An unmatched raw code returns 1, which is also the position for -100.
        return 1
    }
}
