/*
 * Runs one ad-network SDK operation, chosen by the fixed `frameType` given at construction, and
 * returns its result as `Any?`. `dispatch` switches on `frameType` and reads its arguments by
 * position from `operand`, casting each to the type that branch expects, so a wrong type or a
 * short list throws instead of being skipped. Most branches return the SDK value directly, while
 * setters and listener registration return null. The LevelPlay add (19) and remove (18) branches
 * both change the `AdapterHelper` singleton's impression-listener set while holding that
 * singleton's lock.
 */
package ads.bridge

import ads.core.AdapterHelper
import adcore.ArgumentChecks
import adcore.ImpressionListenerWrapper
import app.callbacks2.ActionRunnable
import com.chartboost.sdk.Chartboost
import com.facebook.ads.Ad
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory
import com.fyber.inneractive.sdk.R
import com.fyber.inneractive.sdk.config.enums.UnitDisplayType
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.InneractiveContentController
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController
import com.fyber.inneractive.sdk.external.VideoContentListener
import com.ironsource.adqualitysdk.sdk.StringFog
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.smaato.sdk.core.SmaatoSdk
import com.smaato.sdk.interstitial.InterstitialAdBase
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import executor.BackgroundExecutor
import app.holder.TypedHolder
import app.logging.LogTag
import model.ValueBox
import java.util.ArrayList
import java.util.HashSet

/**
 * Because `frameType` is a `val`, each instance always dispatches to the same branch, so a
 * different operation needs a different instance.
 */
class AdMediationDispatcher(
    serviceFactory: ServiceFactory,
    @JvmField val frameType: Int,
) : AdFunction {
    /**
     * Ignores its arguments and returns a fixed resource id.
     */
    private fun getMraidWebviewId(operand: ArrayList<Any?>, envBox: TypedHolder): Any? {
        return R.id.inneractive_webview_mraid
    }

    /**
     * Expects `operand[0]` to be an `InterstitialAd` and `operand[1]` to be a listener or null.
     * Any other type throws `ClassCastException`.
     */
    private fun setInterstitialListener(operand: ArrayList<Any?>, envBox: TypedHolder): Any? {
        (operand[0] as InterstitialAd).setAdListener(
            operand[1] as InterstitialAdListener?,
        )
        return null
    }

    /**
     * True only when the current delegate is a `ChartboostDelegateWrapper`. A null or different
     * delegate gives false.
     */
    private fun isChartboostDelegateSet(operand: ArrayList<Any?>, envBox: TypedHolder): Any? {
        return Chartboost.getDelegate() is ChartboostDelegateWrapper
    }

    private fun isChartboostWebViewEnabled(operand: ArrayList<Any?>, envBox: TypedHolder): Any? {
        return Chartboost.isWebViewEnabled()
    }

    private fun getChartboostDelegate(operand: ArrayList<Any?>, envBox: TypedHolder): Any? {
        return Chartboost.getDelegate()
    }

    /**
     * Wraps the listener, adds the wrapper to the shared set under the singleton lock, and then
     * posts a task that carries the listener's class.
     */
    private fun addLevelPlayImpressionListener(
        operand: ArrayList<Any?>,
        envBox: TypedHolder,
    ): Any? {
        val listener = operand[0] as LevelPlayImpressionDataListener
        LogTag.API.logTraceMessage("adding listener: ${listener::class.java.simpleName}")

        val listenerWrapper = ImpressionListenerWrapper(listener)
        ArgumentChecks.checkNotNull(listenerWrapper, "addImpressionDataListener - listener is null")
        val adapterHelper = AdapterHelper.getInstance()
        // The remove branch (18) takes this same lock, so adds and removes on the shared `HashSet`
        // never interleave.
        synchronized(adapterHelper) {
            (adapterHelper.impressionListeners as HashSet<ImpressionListenerWrapper>).add(listenerWrapper)
        }
        LogTag.API.logTraceMessage(
            "add impression data listener to ${ImpressionListenerWrapper::class.java.simpleName}",
        )

        val listenerId = listener::class.java
        // The task is posted only after the set has been updated, so the wrapper is already
        // registered when the task is queued.
        BackgroundExecutor.taskQueue.value.post(ActionRunnable(23, listenerId))

        return null
    }

    private fun removeIronSourceImpressionListener(
        operand: ArrayList<Any?>,
        envBox: TypedHolder,
    ): Any? {
        IronSource.removeImpressionDataListener(operand[0] as ImpressionDataListener?)
        return null
    }

    private fun addIronSourceImpressionListener(
        operand: ArrayList<Any?>,
        envBox: TypedHolder,
    ): Any? {
        IronSource.addImpressionDataListener(operand[0] as ImpressionDataListener?)
        return null
    }

    /**
     * Any `frameType` outside 0 to 28 falls through to the last branch, which treats `operand[0]`
     * as a pubnative `Ad` and returns its creative id.
     */
    override fun dispatch(operand: ArrayList<Any?>, envBox: TypedHolder): Any? {
        return when (frameType) {
             0 -> getMraidWebviewId(operand, envBox)
             1 -> DynamicLoaderFactory.getDynamicLoader()
             2 -> setInterstitialListener(operand, envBox)
             // Switches on `hashCode` first and then confirms with `==`, because two different
             // strings can share a hash. A string that matches none of the eight cases yields null
             // instead of throwing.
             3 -> {
                val displayType = operand[0] as String
                when (displayType.hashCode()) {
                    -2032180703 -> if (displayType == StringFog.decrypt("", "")) UnitDisplayType.DEFAULT else null
                    -1841345251 -> if (displayType == StringFog.decrypt("", "")) UnitDisplayType.SQUARE else null
                    -1372958932 -> if (displayType == StringFog.decrypt("", "")) UnitDisplayType.INTERSTITIAL else null
                    -1201514634 -> if (displayType == StringFog.decrypt("", "")) UnitDisplayType.VERTICAL else null
                    -77725029 -> if (displayType == StringFog.decrypt("", "")) UnitDisplayType.LANDSCAPE else null
                    73622449 -> if (displayType == StringFog.decrypt("", "")) UnitDisplayType.MRECT else null
                    543046670 -> if (displayType == StringFog.decrypt("", "")) UnitDisplayType.REWARDED else null
                    1951953708 -> if (displayType == StringFog.decrypt("", "")) UnitDisplayType.BANNER else null
                    else -> null
                }
            }
            // From here on, each branch reads its receiver from `operand[0]` and any extra
            // argument from `operand[1]`.
            4 -> (operand[0] as InneractiveAdViewUnitController).getAdSpot()
            5 -> StringFog.decrypt("", "")
            6 -> StringFog.decrypt("", "")
            7 -> isChartboostDelegateSet(operand, envBox)
            8 -> (operand[0] as Ad).getPlacementId()
            9 -> (operand[0] as AdView).getPlacementId()
            10 -> isChartboostWebViewEnabled(operand, envBox)
            11 -> (operand[0] as InterstitialAdBase).getSessionId()
            12 -> {
                (operand[0] as InneractiveContentController<VideoContentListener>).setEventsListener(
                    operand[1] as VideoContentListener?,
                )
                null
            }
            13 -> (operand[0] as InneractiveFullscreenVideoContentController).getEventsListener()
            14 -> getChartboostDelegate(operand, envBox)
            15 -> (operand[0] as com.smaato.sdk.ng.models.Ad).getImpressionId()
            16 -> {
                // Always throws.
                if (operand[0] == null) {
                    // This cast runs only for its type check, so a non-null `operand[1]` of the
                    // wrong type throws `ClassCastException` before the `NullPointerException`
                    // below.
                    operand[1] as LevelPlayNativeAdListener?
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
            17 -> (operand[0] as net.pubnative.lite.sdk.models.Ad).getAsset(operand[1] as String?)
            // Mirrors branch 19: it wraps the listener and removes the wrapper under the same
            // singleton lock, but it posts no background task.
            18 -> {
                val listener = operand[0] as LevelPlayImpressionDataListener
                LogTag.API.logTraceMessage("removing listener: ${listener::class.java.simpleName}")

                val listenerWrapper = ImpressionListenerWrapper(listener)
                // Checks the new wrapper, not the raw `listener`.
                ArgumentChecks.checkNotNull(listenerWrapper, "removeImpressionDataListener - listener is null")
                val adapterHelper = AdapterHelper.getInstance()
                synchronized(adapterHelper) {
                    (adapterHelper.impressionListeners as HashSet<ImpressionListenerWrapper>).remove(listenerWrapper)
                }
                null
            }
            // Delegates to the helper above, which also queues a background task after
            // registering.
            19 -> addLevelPlayImpressionListener(operand, envBox)
            20 -> SmaatoSdk.getPublisherId()
            21 -> (operand[0] as com.smaato.sdk.ng.models.Ad).getAssetHtml(operand[1] as String?)
            22 -> (operand[0] as com.smaato.sdk.ng.models.Ad).getAssetUrl(operand[1] as String?)
            // Returns the `value` held by the `ValueBox` in `operand[0]`.
            23 -> (operand[0] as ValueBox).value
            24 -> (operand[0] as net.pubnative.lite.sdk.models.Ad).getMeta(operand[1] as String?)
            25 -> (operand[0] as net.pubnative.lite.sdk.models.Ad).getZoneId()
            26 -> (operand[0] as net.pubnative.lite.sdk.models.Ad).getVast()
            27 -> removeIronSourceImpressionListener(operand, envBox)
            // Adds and removes (27) go straight to the static `IronSource` registry, not to the
            // `AdapterHelper` set.
            28 -> addIronSourceImpressionListener(operand, envBox)
            else -> (operand[0] as net.pubnative.lite.sdk.models.Ad).getCreativeId()
        }
    }
}
