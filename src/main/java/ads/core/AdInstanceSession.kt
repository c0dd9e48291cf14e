/*
 * Binds an ad request to its container, reporters and shared services, keyed by an InstanceKey
 * built from the ad type and id. Construction replaces the request's listener with a new
 * BannerListener that points back at this session only through a weak reference. Finalization
 * posts a BannerCallbackTask through the thread manager.
 */
package ads.core

import com.facebook.internal.l0_2
import com.google.android.gms.internal.ads.u80
import ids.InstanceKey
import listeners.SessionListener
import java.lang.ref.WeakReference

class AdInstanceSession(
    val adInstance: AdRequest2,
    val container: AdContainer,
    val auctionDataReporter: u80,
    val analytics: l0_2
) {
    var listener: SessionListener? = null
    val networkDestroyApi: ServiceLocator = ServiceLocator(10)
    val threadManager: ThreadManager = DefaultThreadManager
    val sessionDepthService: SessionDepthService = ServiceLocator.getSharedServices().getSessionDepthService()
    val sessionDepthServiceEditor: SessionDepthService = ServiceLocator.getSharedServices().getSessionDepthService()
    val epEnabled: Boolean =
        ServiceLocator.getSharedServices().getEpService().enabled.value as Boolean
    /**
     * An ad type carrying the fixed prefix loses it, so the key pairs the remainder with the
     * request id.
     */
    val instanceKey: InstanceKey = InstanceKey(adInstance.adType.replace("IronSource_", ""), adInstance.id)
    var showListenerRef: WeakReference<Any?> = WeakReference(null)
    var loadListenerRef: WeakReference<Any?> = WeakReference(null)

    init {
        val bannerListener = BannerListener()
        adInstance.listener = bannerListener
        bannerListener.showListener = WeakReference(this)
    }

    fun finalize() {
        Helpers.post(threadManager, BannerCallbackTask(this, 1))
    }
}
