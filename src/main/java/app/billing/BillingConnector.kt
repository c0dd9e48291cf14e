/*
 * Sets up a Play Billing client by driving its builder through reflection, then queries purchases
 * on that client. connect attaches a purchase-updates listener proxy, enables pending purchases
 * for one-time products, builds the client and starts the connection with a second proxy for
 * connection state. queryPurchases reads the lateinit billingClient, so connect must run first or
 * that read throws. The started flow stops a second connect from building another client.
 */
package app.billing

import app.async.Slot
import app.billing2.BillingListenerProxy
import app.billing2.PurchasesResponseProxy
import app.reflect.ReflectiveSession
import app.sdk.BillingInitializationListener
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.flow.MutableStateFlow

class BillingConnector(val billingClientBuilderBridge: ReflectiveSession, val tag: String?) {
    /**
     * Becomes true as soon as startConnection has been issued, not when the service reports it is
     * connected, and this class never resets it.
     */
    val started = MutableStateFlow(false)

    lateinit var billingClient: BillingClient2

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun connect(billingInitializationListener: BillingInitializationListener) {
        // On a repeat call the listener is told at once and no new client is built.
        if (started.value) {
            billingInitializationListener.onBillingInitialized()
            return
        }

        // Proxy variant 1 is handed to the builder as its listener
        val updatesProxy = BillingListenerProxy(1)
        updatesProxy.listener = billingInitializationListener
        val bridge = billingClientBuilderBridge
        // Each builder call returns the builder, so the result is stored back into bridge.instance
        // before the next call uses it.
        bridge.instance = bridge.callNonVoidMethod(bridge.instance, "setListener", updatesProxy.createProxy())
        val withListener = bridge.instance

        // newBuilder is static, hence invoke(null), and a null result is turned into
        // IllegalStateException.
        val pendingBuilder = ReflectiveSession(3, PendingPurchasesParams::class.java.getMethod("newBuilder").invoke(null)
            ?: throw IllegalStateException("Static method newBuilder returned null"))
        val pendingBuilderInstance = pendingBuilder.instance
        // enableOneTimeProducts has to run on the builder before build.
        pendingBuilder.callVoidMethod(pendingBuilderInstance, "enableOneTimeProducts")
        val pendingParams = pendingBuilder.callNonVoidMethod(pendingBuilderInstance, "build")

        bridge.instance = bridge.callNonVoidMethod(withListener, "enablePendingPurchases",
            ReflectiveSession(2, pendingParams).instance)
        val clientRef = bridge.callNonVoidMethod(bridge.instance, "build")

        // The map gives the parameter types for the two async methods that BillingClient2 looks up
        // by name.
        val client = BillingClient2(clientRef,
            mapOf("queryPurchasesAsync" to arrayOf<Class<*>>(QueryPurchasesParams::class.java, PurchasesResponseListener::class.java),
            "queryProductDetailsAsync" to arrayOf<Class<*>>(QueryProductDetailsParams::class.java, ProductDetailsResponseListener::class.java))
        )
        billingClient = client

        // Proxy variant 0 receives the connection state callbacks
        val stateProxy = BillingListenerProxy(0)
        stateProxy.listener = billingInitializationListener
        client.invokeMethodVoid(client.nativeRef, "startConnection", stateProxy.createProxy())

        // Set only after every reflective step has returned, so if one throws, started stays
        // false.
        started.value = true
    }

    fun queryPurchases(productType: String, callback: Slot?) {
        // If connect never ran, this lateinit read throws.
        val client = billingClient
        val responseProxy = PurchasesResponseProxy()
        responseProxy.callback = callback

        val builderInstance = QueryPurchasesParams::class.java.getMethod("newBuilder").invoke(null)
            ?: throw IllegalStateException("Static method newBuilder returned null")

        // Unlike the builders in connect, this session is given the signatures of
        // setProductType(String) and build().
        val paramsBuilder = ReflectiveSession(true, 8,
            mapOf("setProductType" to arrayOf<Class<*>>(String::class.java),
            "build" to arrayOf<Class<*>>()))
        paramsBuilder.instance = builderInstance
        val withType = paramsBuilder.callNonVoidMethod(paramsBuilder.instance, "setProductType", productType)
        paramsBuilder.instance = withType
        val params = paramsBuilder.callNonVoidMethod(withType, "build")

        val paramsWrapper = ReflectiveSession(5, params)
        // Results arrive later on the response proxy, which forwards them to callback, and
        // callback may be null.
        client.invokeMethodVoid(client.nativeRef, "queryPurchasesAsync", paramsWrapper.instance, responseProxy.createProxy())
    }
}
