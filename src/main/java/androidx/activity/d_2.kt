/*
 * Runs one of many deferred actions, chosen by kind, on a single target object. Each kind casts
 * target to its own type, so a mismatched pair fails with ClassCastException when run. Many kinds
 * just delegate to a method of the target's type. The longer branches handle a countdown, a
 * persisted list, lifecycle pause and stop, message delivery and click-listener binding. The
 * PlayerInternals constructor discards its first argument and builds a kind 4 runnable around the
 * message.
 */
package androidx.activity

import android.app.Activity
import android.util.Log
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.m0_2

import clicktracking.ClickListenerBinder
import clicktracking.ClickRegistry
import clicktracking.ClickTracker
import clicktracking.ViewScanner

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.communicator.CommunicatorMessageImpl
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.appsflyer.AFLogger
import com.mivolia.iconeditor.ui.IconEditActivity

import safety.CrashGuard
import app.iconedit.BitmapUiCallback as IconEditController
import app.iconedit.IconEditResultCallback as ResultCallback
import kotlinx.coroutines.Job as CancellableJob
import logging.Logger
import playback.PlaybackFailure
import playback.PlaybackMessage
import playback.PlayerInternals
import privacy.SensitiveViewFilter
import storage.PersistedQueue
import tasks.CountdownTask
import app.util.BoundaryProxy as ViewFinder

/**
 * Runnable whose action on [target] is chosen by [kind].
 */
class d_2(val kind: Int, val target: Any?) : Runnable {
    constructor(playerInternals: PlayerInternals, message: PlaybackMessage) : this(4, message)

    /**
     * Under the task's lock, decrements remaining unless the task is finished: 2 becomes 1 and
     * returns, 1 becomes 0 and completes, and 0 becomes -1 and fails with IllegalStateException. A
     * finished task is left untouched.
     */
    private fun countDown() {
        val task = target as CountdownTask
        synchronized(task.lock) {
            if (!task.finished) {
                task.remaining -= 1L
                val remaining = task.remaining
                if (remaining > 0L) {
                    return
                }
                if (remaining < 0L) {
                    task.fail(IllegalStateException())
                    return
                }
                task.complete()
                return
            }
        }
    }

    /**
     * Writes every item followed by the separator, so items a and b with separator , are stored as
     * a,b, with a trailing separator. Holding the list's monitor keeps other code that
     * synchronizes on it from changing the list mid-loop.
     */
    private fun saveQueue() {
        val queue = target as PersistedQueue
        synchronized(queue.items) {
            val editor = queue.preferences.edit()
            val key = queue.key
            val builder = StringBuilder()
            for (item in queue.items) {
                builder.append(item)
                builder.append(queue.separator)
            }
            editor.putString(key, builder.toString()).apply()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> (target as ComponentActivity).invalidateOptionsMenu()
            1 -> {
                val executor = target as o_2
                // Runs the pending action once and then clears it; if the action throws, c is not
                // cleared.
                val pending = executor.c
                if (pending != null) {
                    pending.run()
                    executor.c = null
                }
            }
            2 -> q_2.a(target as q_2)
            3 -> {
                val owner = target as m0_2
                val registry = owner.g
                // ON_PAUSE is sent when c is zero and is recorded in d. ON_STOP then requires b to
                // be zero and d to be set, whether d was set just now or earlier, and e records
                // that stop was sent.
                if (owner.c == 0) {
                    owner.d = true
                    registry.e(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.b == 0 && owner.d) {
                    registry.e(Lifecycle.Event.ON_STOP)
                    owner.e = true
                }
            }
            4 -> {
                val message = target as PlaybackMessage
                try {
                    synchronized(message) {}
                    // The finally marks the message processed even if the handler throws. A
                    // PlaybackFailure is then logged and rethrown wrapped in RuntimeException,
                    // while other exceptions propagate unchanged.
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markProcessed(true)
                    }
                } catch (e: PlaybackFailure) {
                    Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            // A null target is skipped; cancel is called with a null cause.
            5 -> (target as CancellableJob?)?.cancel(null)
            6 -> {
                val tracker = target as ClickTracker
                val activityReference = tracker.activityReference
                // The scan is skipped entirely while CrashGuard reports ClickTracker as crashing.
                if (!CrashGuard.isCrashing(ClickTracker::class.java)) {
                    try {
                        try {
                            val rootView: View? = ViewFinder.getRootView(activityReference.get() as Activity?)
                            val activity = activityReference.get() as Activity?
                            if (rootView != null && activity != null) {
                                val views = ViewScanner.findClickableViews(rootView)
                                val size = views.size
                                var index = 0
                                // Index is advanced before the sensitive check, so continue cannot
                                // revisit the same view.
                                while (index < size) {
                                    val item = views[index]
                                    index++
                                    val view = item as View
                                    if (SensitiveViewFilter.isSensitive(view)) {
                                        continue
                                    }
                                    val text = ViewScanner.getText(view)
                                    // Only views with 1 to 300 characters of text get a listener;
                                    // an empty label or a 301-character text is left alone.
                                    if (text.length > 0 && text.length <= 300) {
                                        val registeredViews = ClickRegistry.registeredViews
                                        val localClassName = activity.localClassName
                                        ClickListenerBinder.attach(view, rootView, localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (e: Throwable) {
                        // Exceptions from the scan are swallowed by the inner catch; only other
                        // Throwables reach CrashGuard.
                        CrashGuard.handleThrowable(ClickTracker::class.java, e)
                    }
                }
            }
            7 -> countDown()
            8 -> (target as ResultCallback).onResult(null)
            9 -> {
                val activity: IconEditActivity = (target as IconEditController).activity
                // Effects 1 to 5 from the intent are applied again. Any other value marks the
                // source effect, 0, as selected.
                when (activity.imageEffect) {
                    1 -> activity.onEffectClicked(1)
                    2 -> activity.onEffectClicked(2)
                    3 -> activity.onEffectClicked(3)
                    4 -> activity.onEffectClicked(4)
                    5 -> activity.onEffectClicked(5)
                    else -> activity.selectEffect(0)
                }
                // A color of 0 leaves the picker's current selection unchanged.
                val color = activity.imageColor
                if (color != 0) {
                    activity.binding.lcpColorPicker.setSelectedColor(color)
                }
            }
            // Kinds 10 through 28, and every kind above 28 through the else branch, only hand
            // target to a method of its own type, so their behaviour lives entirely in those
            // types.
            10 -> AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity)
            11 -> MessagingServiceImpl.d(target as CommunicatorMessageImpl)
            12 -> MaxFullscreenAdImpl.m(target as MaxFullscreenAdImpl)
            13 -> MaxFullscreenAdImpl.b_2.d(target as MaxFullscreenAdImpl.b_2)
            14 -> com.applovin.impl.sdk.b_2.a(target as com.applovin.impl.sdk.b_2)
            15 -> com.applovin.impl.sdk.f_2.a(target as com.applovin.impl.sdk.f_2)
            16 -> com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            17 -> MaxNativeAdView.c(target as MaxNativeAdView)
            18 -> MaxAdPlacer.c(target as MaxAdPlacer)
            19 -> AFLogger.g(target as Function1<Any?, Unit>)
            20 -> (target as com.facebook.g_2).a()
            21 -> {
                val reason = target as com.facebook.appevents.n_2
                // This uses the same guard as the click scan: the call is skipped while i_2 is
                // flagged as crashing, and any Throwable it throws goes to CrashGuard.
                if (!CrashGuard.isCrashing(com.facebook.appevents.i_2::class.java)) {
                    try {
                        com.facebook.appevents.i_2.d(reason)
                    } catch (e: Throwable) {
                        CrashGuard.handleThrowable(com.facebook.appevents.i_2::class.java, e)
                    }
                }
            }
            22 -> com.facebook.internal.n_2.g(target as com.facebook.internal.n_2)
            23 -> {
                val request = target as com.facebook.internal.q_2
                request.a.d(com.facebook.internal.r_2.b(request.b))
            }
            24 -> saveQueue()
            25 -> {
                val pending = target as com.google.firebase.messaging.e0_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + pending.a.action + " finishing."
                )
                pending.b.trySetResult(null)
            }
            26 -> (target as com.mbridge.msdk.config.component.common.network.retry.c_2).b()
            27 -> com.mbridge.msdk.config.component.info.provider.subprovider.a_2.a(
                target as com.mbridge.msdk.config.component.info.provider.subprovider.a_2
            )
            28 -> com.mbridge.msdk.config.component.info.provider.subprovider.b_2.a(
                target as com.mbridge.msdk.config.component.info.provider.subprovider.b_2
            )
            else -> (target as com.mbridge.msdk.config.component.common.network.d_2).b()
        }
    }

}
