/*
 * Turns two billing-library response callbacks into calls on app objects through a reflective
 * proxy handler. The holder constructor selects kind 0, the product-details listener, and stores
 * the holder as target; the no-argument constructor selects kind 1, the purchases listener, and
 * leaves target to be assigned later. Product details are reduced to the JSON of the first product
 * and delivered as a string, while queried purchases are wrapped and passed to PurchaseProcessor
 * as historical transactions.
 */
package app.billing2

import app.ads.TypedHolder
import app.async.PurchaseProcessor
import app.async.Slot
import app.billing.ProductDetailsWrapper
import app.billingapi.BillingResult2
import app.billingapi.PurchaseWrapper
import ads.core.ProductDetailsHolder
import ads.proto.TransactionOrigin
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import org.json.JSONException
import org.json.JSONObject
import ui.dialog.ProxyInvocationHandler
import java.lang.reflect.Method

class BillingResponseProxy : ProxyInvocationHandler {
    constructor(holder: ProductDetailsHolder) : super() {
        kind = 0
        target = holder
    }

    constructor() : super() {
        kind = 1
    }

    val kind: Int
    /**
     * For kind 1 this must be set to a Slot before onQueryPurchasesResponse arrives, since the
     * cast there fails on null or on any other type.
     */
    var target: Any? = null

    override fun getInterfaceClass(): Class<*> = when (kind) {
        0 -> ProductDetailsResponseListener::class.java
        else -> PurchasesResponseListener::class.java
    }

    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (kind) {
        0 -> {
            if (method.name == "onProductDetailsResponse") {
                if (args != null) {
                    val result = args[0]
                    val detailsList = args[1]
                    // With null arguments or a null details list nothing is delivered at all,
                    // unlike an empty list, which still delivers a result.
                    if (detailsList != null) {
                        val response2 = BillingResult2(7, detailsList)
                        val receiver = target as ProductDetailsHolder
                        val billingResult = BillingResult2(0, result)
                        val typedHolder = receiver.typedHolder as TypedHolder
                        val rawDetails = response2.invokeNamed(response2.instance, "getProductDetailsList") as List<*>?
                        val details = rawDetails?.map { ProductDetailsWrapper(it) } ?: emptyList()
                        // An empty or null product list delivers null in place of JSON; otherwise
                        // only the first product is used and the rest are ignored.
                        if (details.isEmpty()) {
                            typedHolder.deliverProductDetails(billingResult, null)
                        } else {
                            val first = details[0]
                            // Pulls the raw JSON out of the wrapper's text form, falling back to an empty object
                            val json = try {
                                val text = first.toString()
                                val extracted = try {
                                    // Adding 12 skips the marker text jsonString=' so start lands
                                    // on the first JSON character; for a marker found at index 20,
                                    // start is 32.
                                    val start = text.indexOf("jsonString='") + 12
                                    val end = text.indexOf("', parsedJson=")
                                    // A start that is not below end yields null here, and so an
                                    // empty JSONObject below.
                                    if (1 <= start && start < end) {
                                        // Escaped slashes are unescaped, so \/ in the text becomes
                                        // /.
                                        text.substring(start, end).replace("\\/", "/")
                                    } else {
                                        null
                                    }
                                } catch (e: Exception) {
                                    null
                                }
                                if (extracted != null) JSONObject(extracted) else JSONObject()
                            } catch (e: JSONException) {
                                JSONObject()
                            }
                            typedHolder.deliverProductDetails(billingResult, json.toString())
                        }
                    }
                }
                null
            } else {
                method.invoke(this, *args.orEmpty())
            }
        }

        else -> if (method.name == "onQueryPurchasesResponse") {
            val result = args!![0]
            val purchases = args[1] as List<*>?
            val billingResult = BillingResult2(0, result)

            // Wrap each raw purchase object
            val purchasedList = purchases?.map { PurchaseWrapper(it) }

            val proc = target as Slot
            // Both index values make the same call, passing the slot's source and the historical
            // origin.
            when (proc.index) {
                0 -> PurchaseProcessor.processPurchases(
                    proc.source,
                    billingResult,
                    purchasedList,
                    TransactionOrigin.TRANSACTION_ORIGIN_HISTORICAL
                )

                else -> PurchaseProcessor.processPurchases(
                    proc.source,
                    billingResult,
                    purchasedList,
                    TransactionOrigin.TRANSACTION_ORIGIN_HISTORICAL
                )
            }
            null
        } else {
            method.invoke(this, *args.orEmpty())
        }

    }
}
