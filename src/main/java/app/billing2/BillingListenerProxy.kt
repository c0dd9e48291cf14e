/*
 * Adapts billing-library callbacks through a reflective proxy handler whose interface depends on
 * kind: kind 0 answers client setup and disconnect callbacks, and any other kind answers purchase
 * updates. Both paths read the callback field, so it must be set before the proxy is handed to the
 * billing client, or the non-null assertions throw.
 */
package app.billing2

import ads.bridge.TaggedWrapper2
import ads.proto.TransactionOrigin
import app.async.PurchaseProcessor
import app.billingapi.BillingResult2
import app.billingapi.PurchaseWrapper
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.internal.ads.pq_2
import ui.dialog.ProxyInvocationHandler
import java.lang.reflect.Method

class BillingListenerProxy(val kind: Int) : ProxyInvocationHandler() {

    override fun getInterfaceClass(): Class<*> = when (kind) {
        0 -> BillingClientStateListener::class.java
        else -> PurchasesUpdatedListener::class.java
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (kind) {
        0 -> {
            val cont = callback
            when (method.name) {
                "onBillingSetupFinished" -> {
                    val result = BillingResult2(0, args!![0])
                    // Only response code 5 resumes the waiting callback normally; every other code
                    // resumes it with a failure value instead.
                    if (result.getResponseCode() == 5) cont!!.resumeWithUnit()
                    else cont!!.resumeWithResult(pq_2("Billing setup failed", 10))
                    null
                }
                "onBillingServiceDisconnected" -> {
                    cont!!.resumeWithResult(pq_2("Billing service disconnected", 10))
                    null
                }
                else -> method.invoke(this, *args.orEmpty())
            }
        }
        else -> if (method.name == "onPurchasesUpdated") {
            val result = args!![0]
            // A null list stays null rather than becoming empty, so processPurchases receives null
            // wrappers.
            val rawList = args[1] as List<Any?>?
            val wrappers = rawList?.map { PurchaseWrapper(it) }

            val ctx = callback
            // The callback's tertiary slot must hold a PurchaseProcessor, or the cast throws;
            // these updates are tagged as live transactions.
            PurchaseProcessor.processPurchases(
                ctx!!.tertiary as PurchaseProcessor,
                BillingResult2(0, result),
                wrappers,
                TransactionOrigin.TRANSACTION_ORIGIN_LIVE_UPDATE
            )
            null
        } else {
            method.invoke(this, *args.orEmpty())
        }
    }

    var callback: TaggedWrapper2? = null
}
