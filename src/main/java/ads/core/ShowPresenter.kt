/*
 * Holds the show state of one ad instance and reports show failures to analytics and listeners. On
 * construction it builds a session key from the instance name, minus a fixed prefix, and the id,
 * picking the key type by mode. It then registers itself, through a weak reference, in a new
 * ShowListenerHolder on the ad instance. Each failure handler removes the session's entry from the
 * shared retainer map, sends an nc_2 event with the error code and reason, and posts an EventTask
 * through the main-thread manager.
 */
package ads.core

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

import com.facebook.internal.l0_2
import com.google.android.gms.internal.ads.nc_2
import com.google.android.gms.internal.ads.u80

import ads.bridge.TaggedWrapper
import app.ads2.DispatchingHandler
import app.logging.ErrorInfo
import session.InstanceKey

class ShowPresenter(
    @JvmField val adInstance: AdUnit,
    @JvmField val adNetworkShow: TaggedWrapper,
    @JvmField val auctionDataReporter: u80,
    @JvmField val analytics: l0_2,
    retainer: ConcurrentHashMap<Any?, Any?>,
    @JvmField val mode: Int
) {
    @JvmField var payload: Any? = null
    @JvmField val networkDestroyAPI: AdEventHandler = AdEventHandler(10)
    @JvmField val threadManager: ThreadManager = MainThreadManager.instance
    @JvmField val sessionDepthService: SessionDepthService = AdEventHandler.getConfig().sessionDepth()
    @JvmField val sessionDepthServiceEditor: SessionDepthService = AdEventHandler.getConfig().sessionDepth()
    @JvmField val retainer: MutableMap<Any?, Any?> = retainer
    @JvmField val sessionKey: Any
    private fun noop() {
    }

    init {
        val s = adInstance.instanceName.replace("IronSource_", "")
        val id: String = adInstance.id
        // Mode 1 yields a DispatchingHandler key, which only onShowFailed expects; any other mode
        // yields an InstanceKey, which reportShowError expects, and the other handler's cast
        // throws ClassCastException.
        sessionKey = if (mode == 1) {
            DispatchingHandler(s, id)
        } else {
            InstanceKey(s, id)
        }
        val holder = ShowListenerHolder()
        adInstance.showListenerHolder = holder
        // A weak reference, so the holder alone does not keep this presenter reachable.
        holder.listener = WeakReference(this)
    }

    fun onShowFailed(error: ErrorInfo) {
        retainer.remove((sessionKey as DispatchingHandler).key as String?)
        val errorCode = ErrorCode(error.errorCode)
        val errorReason = ErrorReason(error.errorMessage)
        nc_2(kotlin.collections.r_2.i(arrayOf<EventParam>(errorCode, errorReason)), 403).b(analytics)
        (threadManager as MainThreadManager).post(EventTask(24, this, error))
    }

    fun reportShowError(error: ErrorInfo) {
        retainer.remove((sessionKey as InstanceKey).key)
        val errorCode = ErrorCode(error.errorCode)
        val errorReason = ErrorReason(error.errorMessage)
        nc_2(kotlin.collections.r_2.i(arrayOf<EventParam>(errorCode, errorReason)), 403).b(analytics)
        (threadManager as MainThreadManager).post(EventTask(3, this, error))
    }

    /**
     * Mode 0 posts an InterstitialCallbackTask; every other mode posts a CallbackRunnable.
     */
    fun finalize() {
        when (mode) {
            0 -> Helpers.post(
                threadManager, InterstitialCallbackTask(this, 1)
            )

            else -> Helpers.post(
                threadManager, CallbackRunnable(this, 2)
            )
        }
    }
}
