/*
 * Dispatches a one-argument callback by the integer kind fixed at construction, so each instance
 * always takes the same branch. invoke casts the stored target and the incoming argument to the
 * types that kind expects. It then either forwards both to a static helper and returns that
 * helper's result, or performs a side effect itself and returns Unit or null. Any kind above 20
 * falls to the last branch, which treats the target as DisplayEvents. A target or argument of the
 * wrong type throws ClassCastException at the cast, before any call is made.
 */
package app.callbacks2

import com.chartboost.sdk.impl.b9_2
import com.chartboost.sdk.impl.ci_2
import com.chartboost.sdk.impl.q9
import com.chartboost.sdk.impl.qd_2
import com.chartboost.sdk.impl.se_2
import com.chartboost.sdk.impl.u2_2
import com.chartboost.sdk.impl.v5_2
import com.chartboost.sdk.impl.vb_2
import com.chartboost.sdk.impl.wb_2
import com.chartboost.sdk.impl.yb_2
import com.google.android.gms.appset.AppSetIdInfo
import com.inmobi.media.b8_2
import com.inmobi.media.d70
import com.inmobi.media.g40
import com.inmobi.media.ib_2
import com.inmobi.media.ix
import com.inmobi.media.rw
import com.inmobi.media.s40
import com.inmobi.media.sp_2
import com.inmobi.media.te_2
import com.inmobi.media.th_2
import com.inmobi.media.ue_2
import com.inmobi.media.wy
import com.inmobi.media.wz
import com.inmobi.media.x50

import app.events2.DisplayEvents
import app.events2.EventSenderDependencies
import app.coroutines2.JobSupport
import app.bridge.BridgeMessage
import ads.Bridge
import ads.config.AdObject
import ads.core.SdkError
import ads.core.CachedFile
import ads.core.ErrorHandler
import ads.network.InitError

import java.util.LinkedHashMap

import kotlin.Unit
import kotlin.text.MatchResult

import org.json.JSONObject

/**
 * One-argument callback that applies its argument to [target] in the way selected by [kind].
 */
@Suppress("UNCHECKED_CAST")
class ActionHandler(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> return rw.a(target as ix, input as Short)
            1 -> return s40.c(target as Map<*, *>, input as g40)
            2 -> return sp_2.a(target as sp_2, input as b8_2)
            3 -> return te_2.a(target as te_2, input as String)
            4 -> return th_2.a(target as wz, input as d70)
            5 -> return ue_2.a(target as ue_2, input as JSONObject)
            6 -> return wy.a(target as wy, input as Throwable)
            7 -> return x50.a(target as Set<*>, input as ib_2)
            // Kind 8 ignores its input and cancels the job with a null cause.
            8 -> { (target as JobSupport).cancel(null); return Unit }
            9 -> { (target as AdObject).bridge = input as Bridge; return Unit }
            10 -> { (target as ErrorHandler).handleError(input as SdkError); return Unit }
            11 -> {
                val msg = target as BridgeMessage
                // The input may be null here. The message is stored in the holder's b field before
                // either outcome callback runs.
                val downloaded = input as CachedFile?
                (msg.manager.callbackHolder as androidx.localbroadcastmanager.content.a_2).b = msg
                // A null result and a file that does not exist both take the failure path, so
                // exactly one of onFileReady or onFileFailed is called.
                if (downloaded != null && downloaded.exists()) {
                    msg.onFileReady(downloaded)
                } else {
                    // On failure, the downloaded file is not passed on. A new CachedFile named
                    // mobileController.html is reported with InitError code 1 instead.
                    msg.onFileFailed(CachedFile("mobileController.html"), InitError(1, "Unable to download Html file"))
                }
                // Unlike the other side-effect branches, this one returns null rather than Unit.
                return null
            }
            12 -> return b9_2.a(target as b9_2, input as Throwable)
            13 -> return ci_2.a(target as LinkedHashMap<*, *>, input as MatchResult)
            14 -> return q9.a(target as q9, input as wb_2)
            15 -> return qd_2.a(target as qd_2, input as Throwable)
            16 -> return se_2.a(target as com.chartboost.sdk.impl.ue_2, input as com.chartboost.sdk.impl.ue_2)
            17 -> return u2_2.a(target as u2_2, input as AppSetIdInfo)
            18 -> return v5_2.a(target as v5_2, input as String)
            19 -> return yb_2.a(target as vb_2, input as MatchResult)
            // Kind 20 and the fallback branch both ignore the input and call update(null, false)
            // on a state object, differing only in which owner holds it.
            20 -> { (target as EventSenderDependencies).sendingState.update(null, false); return Unit }
            else -> { (target as DisplayEvents).displayState.update(null, false); return Unit }
        }
    }
}
