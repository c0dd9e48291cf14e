/*
 * Receives banner lifecycle callbacks and forwards them. Load results go to the BannerLoadHandler
 * in adContainerRef, and show results go to the AdInstanceSession in bannerRef. Both targets start
 * empty, and each callback returns quietly when its target is missing. The session is held weakly,
 * so this listener does not keep it alive.
 */
package ads.core

import ads.format.AdFormat2
import ads.offline.BannerLoadHandler
import app.logging.ErrorInfo
import com.google.android.gms.internal.ads.nc_2
import app.ui2.DispatchTask
import java.lang.ref.WeakReference
import java.util.ArrayList

class BannerListener : BannerEventListener {

     var adContainerRef: BannerLoadHandler? = null
     var bannerRef: WeakReference<AdInstanceSession> = WeakReference(null)

    override fun onLoadStarted() {
    }

    override fun onLoadFailed(description: String) {
        // An empty description is replaced with a default network-failure message.
        adContainerRef?.onLoadFailed(
            ErrorInfo(
                7101,
                if (description.isEmpty()) "Loading failed due to network failure." else description,
            ))
    }

    override fun onBannerShown() {
        val session = bannerRef.get() ?: return

        val params = arrayOf<DataListener>(
            SessionDepthParam(session.sessionDepthService.getSessionDepth(AdFormat2.BANNER))
        )
        nc_2(kotlin.collections.r_2.i(*params), 405).b(session.analytics)
        // The depth is read for the analytics event before it is increased, so the event carries
        // the depth before this show.
        session.sessionDepthServiceEditor.increaseSessionDepth(AdFormat2.BANNER)
        session.auctionDataReporter.logEvent("onBannerShowSuccess")
        (session.threadManager as ThreadDispatcher).execute(BannerCallbackTask(session, 0))
    }

    override fun onBannerShowFailed() {
        val session = bannerRef.get() ?: return
        // Show failures send an analytics event with no parameters.
        nc_2(ArrayList<DataListener>(), 406).b( session.analytics)
        (session.threadManager as ThreadDispatcher).execute(BannerCallbackTask(session, 2))
    }

    override fun notifyAdReady(adInstance: AdRequest2, adContainer: AdContainer) {
        val handler = adContainerRef ?: return
        try {
            (handler.executor as TaskExecutor).execute(DispatchTask(7, handler, adInstance, adContainer))
        } catch (e: Exception) {
            // Exceptions from the executor cast or from execute go to the handler instead of
            // reaching the caller.
            handler.onError(e)
        }
    }


}
