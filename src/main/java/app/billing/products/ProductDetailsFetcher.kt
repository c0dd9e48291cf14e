/*
 * Fetches product details for one product ID in one of two ways, chosen by the constructor used.
 * The connector path builds a Play Billing QueryProductDetailsParams by reflection, step by step,
 * and sends queryProductDetailsAsync through the connector's billing client. The suspended
 * continuation goes into a TypedHolder that is handed to a ProductDetailsListener, so the answer
 * arrives through that listener. The wrapper path chains two fetchers and lets the second one
 * stand in when the first does not succeed.
 */
package app.billing.products

import app.ads.TypedHolder
import com.android.billingclient.api.QueryProductDetailsParams
import kotlinx.coroutines.suspendCancellableCoroutine
import no.BillingResult2
import ads.core.ProductDetailsListener
import app.billing.BillingBillingClientPlaceholder
import app.billing.BillingConnector
import app.billing2.BillingResponseProxy

/**
 * The two untyped slots are cast back by kind in fetchProductDetails, so the casts rely on each
 * public constructor pairing kind with matching slot types.
 */
class ProductDetailsFetcher private constructor(
    private val kind: Int,
    private val primary: Any?,
    private val secondary: Any?
) {

    // API path
    constructor(
        billingConnector: BillingConnector?,
        productType: String
    ) : this(
        kind = 0,
        primary = billingConnector,
        secondary = productType
    )

    // Fallback wrapper path
    constructor(
        primaryFetcher: ProductDetailsFetcher,
        secondaryFetcher: ProductDetailsFetcher
    ) : this(
        kind = 1,
        primary = primaryFetcher,
        secondary = secondaryFetcher
    )

    /**
     * When kind is 0 a real query is sent; any other kind runs the fallback chain, which may
     * recurse through nested wrappers.
     */
    suspend fun fetchProductDetails(productId: String): ProductDetailsResult =
        when (kind) {

            // ---------------------------
            // CASE 1: BillingConnector-based fetching
            // ---------------------------
            0 -> suspendCancellableCoroutine { cont ->

                val holder = TypedHolder(
                    kind = 22,
                    continuation = cont
                )

                val billingConnector = primary as BillingConnector?

                // Without a connector no query is sent and the call stays suspended
                if (billingConnector != null) {
                    // The cast cannot meet null here, because the connector constructor takes a
                    // non-null String for this slot.
                    val productType = secondary as String

                    // ---- Build QueryProductDetailsParams.Product ----

                    val productParamsBuilder =  QueryProductDetailsParams.Product::class.java
                        .getMethod("newBuilder")
                        .invoke(null)
                        ?: error("Static method newBuilder returned null")

                    // The methodCache pairs each builder method name with the parameter types it
                    // is called with below.
                    val productBuilderBridge = BillingResult2(
                        isBillingClientBuilder = true,
                        kind = 4,
                        methodCache = mapOf(
                            "setProductId" to arrayOf<Class<*>>(String::class.java),
                            "setProductType" to arrayOf<Class<*>>(String::class.java),
                            "build" to arrayOf<Class<*>>()
                        )
                    )
                    // Calls go to the bridge's target, so the reflectively created Product builder
                    // must be set as target before any call.
                    productBuilderBridge.target = productParamsBuilder

                    val t1 = productBuilderBridge.callNonVoidMethod(
                        productBuilderBridge.target,
                        "setProductId",
                        productId
                    )
                    // Each setter's return value becomes the next call's target, so setProductId,
                    // setProductType and build must run in this order.
                    productBuilderBridge.target = t1

                    val t2 = productBuilderBridge.callNonVoidMethod(
                        productBuilderBridge.target,
                        "setProductType",
                        productType
                    )
                    productBuilderBridge.target = t2

                    // Calling build on the configured builder yields the Product for this
                    // productId and productType.
                    val product = productBuilderBridge.callNonVoidMethod(
                        productBuilderBridge.target,
                        "build"
                    )


                    val queryParamsBuilder =
                        QueryProductDetailsParams::class.java
                            .getMethod("newBuilder")
                            .invoke(null)
                            ?: error("Static method newBuilder returned null")

                    val queryParamsBuilderBridge =
                        BillingResult2(
                            isBillingClientBuilder = true,
                            kind = 6,
                            methodCache = mapOf(
                                "setProductList" to arrayOf<Class<*>>(List::class.java),
                                "build" to arrayOf<Class<*>>()
                            )
                        )
                    queryParamsBuilderBridge.target = queryParamsBuilder

                    // This makes a one-element list, so every query asks for exactly this one
                    // productId.
                    val params =  listOf(BillingBillingClientPlaceholder(product)).map { it.productObject }

                    // setProductList is looked up with List as its parameter type, which matches
                    // the entry in this bridge's methodCache.
                    queryParamsBuilderBridge.target = queryParamsBuilderBridge.callNonVoidMethod(
                        queryParamsBuilderBridge.target,
                        "setProductList",
                        params
                    )

                    val queryParams  = queryParamsBuilderBridge.callNonVoidMethod(
                        queryParamsBuilderBridge.target,
                        "build"
                    )

                    // The target of this bridge is what gets passed as the params argument of
                    // queryProductDetailsAsync.
                    val queryBridge = BillingResult2(
                        kind = 5,
                        queryParams
                    )

                    // ---- Build listener ----

                    val listener = ProductDetailsListener(holder)

                    val archListener =
                        BillingResponseProxy(listener)

                    // The proxy is the callback object given to the billing client; the holder
                    // inside the listener carries cont.
                    val nativeListener = archListener.createProxy()

                    // The call returns at once with no result, and the coroutine stays suspended
                    // until cont is resumed through the holder.
                    billingConnector.billingClient.callMethod(
                        billingConnector.billingClient.handle,
                        "queryProductDetailsAsync",
                        queryBridge.target,
                        nativeListener
                    )
                }
            }

            // ---------------------------
            // CASE 2: Fallback wrapper fetching
            // ---------------------------
            else -> {
                val primary = primary as ProductDetailsFetcher
                val secondary = secondary as ProductDetailsFetcher

                // Trace: if the primary returns Success, the secondary is never called; if it is
                // Unavailable, the secondary's result is returned whatever it is; if it is Failure
                // and the secondary is Unavailable, the primary's Failure is returned.
                when (val first = primary.fetchProductDetails(productId)) {

                    is Success -> first

                    is Unavailable -> secondary.fetchProductDetails(productId)

                    is Failure -> {
                        val second = secondary.fetchProductDetails(productId)

                        // Keep the primary failure unless the secondary succeeded
                        if (second is Success) second else first
                    }
                }
            }
        }

}
