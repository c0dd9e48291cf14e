/*
 * Runs one of thirty deferred actions chosen by the integer selector b, casting the two untyped
 * payloads c and d to the types that branch expects. Selectors 0 to 28 each have a branch, and any
 * other value takes the final one. A caller builds the object with a selector and two arguments,
 * then hands it to an executor or handler, and run() does the work on whatever thread executes it.
 * Most branches forward c and d to a method of another class. A few hold their own logic: saving
 * an app icon as a PNG, applying a queued player timeline update, buffering analytics events, and
 * recording which SDK modules are on the classpath. If b and the payload types disagree, the casts
 * throw ClassCastException.
 */
package androidx.room

import android.view.View
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import android.view.MotionEvent
import android.webkit.WebView

import app.model.AppItem

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.n2_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture

import com.mivolia.iconeditor.ui.IconEditActivity

import com.mbridge.msdk.config.component.asy.AsyCpt
import com.mbridge.msdk.config.component.vc.VCCpt

import com.smaato.sdk.banner.widget.BannerView
import com.smaato.sdk.ng.api.RequestManager
import com.smaato.sdk.ng.models.Ad

import com.vungle.ads.internal.persistence.FilePreferences

import com.google.common.base.Preconditions as Assertions

import config.ConfigHolder

import dispatch.EventBuilder
import dispatch.EventDispatcher

import futures.PendingFuture

import app.iconedit.BitmapProcessCallback
import app.iconedit.BitmapUiCallback
import app.iconedit.IconEditResultCallback

import app.util.AnalyticsTracker

import media.Period
import media.Timeline

import player.PeriodInfo
import player.PlayerState
import player.PlaylistTimeline
import player.TimelineUpdate
import player.TrackHolder

import app.firebase.RequestTask

import results.PlatformResult

import safety.SafeCallGuard

import scheduling.Priority

import settings.EventSettings

import source.MediaPeriodId

import ads2.GifSaver

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Runnable that performs one of several deferred actions, selected by [b], on the objects [c] and [d].
 */
class n0(
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
) : Runnable {

    /**
     * The int argument is not used. This constructor always fixes the selector to 21, so run()
     * passes the listenable future to D on the future object.
     */
    constructor(
        future: com.google.common.util.concurrent.o_2?,
        ignored: Int,
        listenableFuture: ListenableFuture<*>?,
    ) : this(21, future, listenableFuture)

    /**
     * Nothing is returned and there is no catch around the whole dispatch. Only branches 0, 2, 3,
     * 18, 19 and 24 handle their own failures, so exceptions from any other branch reach the
     * thread that runs this object.
     */
    override fun run() {
        when (this.b) {
            0 -> {
                val task = c as Runnable
                val onDone = d as o0_2
                // The finally block makes onDone.c() run even when the task throws. A caller
                // waiting for that signal is therefore never left hanging, while the exception
                // itself still propagates.
                try {
                    task.run()
                } finally {
                    onDone.c()
                }
            }
            1 -> FilePreferences.a(this.c as File, this.d as HashMap<*, *>)
            2 -> {
                val drawable = this.c as Drawable
                val parameter = this.d as AppItem
                val name = parameter.label
                var bitmap: Bitmap? = null
                // A failed drawable conversion is swallowed and leaves bitmap null, which skips
                // all file work below.
                try {
                    bitmap = AnalyticsTracker.toBitmap(drawable)
                } catch (unused: Throwable) {
                }
                if (bitmap != null) {
                    val fileName = name + ".png"
                    val file = File(GifSaver.directory, fileName)
                    // An existing non-empty file with the same label is reused, so an icon is
                    // written only once per label. The file is named after the label, so two apps
                    // with the same label share one file.
                    if (file.exists() && file.isFile && file.length() > 0L) {
                        Uri.fromFile(file)
                    } else {
                        val parentFile = file.parentFile
                        if (parentFile != null) {
                            val parentExists = parentFile.exists()
                            // The parent folder is created only when GifSaver.directory is
                            // non-blank and either already is a directory or can be made with
                            // mkdirs(). A path of only spaces counts as blank.
                            if (!parentExists) {
                                val pathName = GifSaver.directory
                                val directory: File? = if (pathName == null || pathName.trim { it <= ' ' }.length == 0) {
                                    null
                                } else {
                                    File(pathName)
                                }
                                if (directory != null && (if (directory.exists()) directory.isDirectory else directory.mkdirs())) {
                                    parentFile.mkdir()
                                }
                            }
                            // The PNG is encoded to memory at quality 100 before anything is
                            // written to the file. The bitmap is recycled after a successful
                            // write, and in the catch only if it was not already recycled, so it
                            // is never recycled twice.
                            try {
                                file.createNewFile()
                                val byteArrayOutputStream = ByteArrayOutputStream()
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                                val fileOutputStream = FileOutputStream(file)
                                fileOutputStream.write(byteArrayOutputStream.toByteArray())
                                fileOutputStream.flush()
                                fileOutputStream.close()
                                bitmap.recycle()
                                Uri.fromFile(file)
                            } catch (exception: Exception) {
                                if (!bitmap.isRecycled) {
                                    bitmap.recycle()
                                }
                                exception.message
                            }
                        }
                    }
                    "$name.png"
                }
            }
            3 -> {
                val task = this.c as RequestTask
                val countDownLatch = this.d as CountDownLatch
                try {
                    // The event from the task's config holder is raised to HIGHEST priority before
                    // it is dispatched with argument 1.
                    val holder: ConfigHolder = task.configHolder
                    val priority = Priority.HIGHEST
                    val event = (holder.builder as EventBuilder).withPriority(priority)
                    EventDispatcher.getInstance().dispatcher.dispatch(event, 1)
                } catch (exception: Exception) {
                }
                // countDown() comes after the try/catch, so the latch opens even when dispatch
                // throws. A thread awaiting it is released whether or not the event was sent.
                countDownLatch.countDown()
            }
            4 -> com.vungle.ads.internal.platform.c_2.a(
                this.c as com.vungle.ads.internal.platform.c_2,
                this.d as PlatformResult,
            )
            5 -> {
                val playerState = this.c as PlayerState
                val timelineUpdate = this.d as TimelineUpdate
                // Each update subtracts its pendingDelta from the shared counter. Work happens
                // only once the counter reaches zero. For example, with 3 pending ops and a delta
                // of 2, one op remains and the branch stops after noting any position.
                playerState.pendingOps -= timelineUpdate.pendingDelta
                val remaining = playerState.pendingOps
                // A position carried by any update is kept in pendingPosition, even when that
                // update is not the last one, so the final update can still act on it.
                if (timelineUpdate.hasPosition) {
                    playerState.pendingPosition = timelineUpdate.position
                    playerState.hasPendingPosition = true
                }
                if (remaining == 0) {
                    val periodInfo = timelineUpdate.periodInfo as PeriodInfo
                    val timeline: Timeline = periodInfo.timeline
                    // Going from a non-empty to an empty timeline resets the stored period index
                    // to -1 and the period position to 0.
                    if (!playerState.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        playerState.periodIndex = -1
                        playerState.periodPosition = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // The playlist must have exactly one period per track holder, or
                        // checkState throws. Each holder is then given the period at its own
                        // index.
                        val timelines = Arrays.asList(*(timeline as PlaylistTimeline).periods)
                        Assertions.checkState(timelines.size == playerState.trackHolders.size)
                        for (index in 0 until timelines.size) {
                            (playerState.trackHolders[index] as TrackHolder).period = timelines[index] as Timeline
                        }
                    }
                    val hasPendingPosition = playerState.hasPendingPosition
                    // The value is Long.MIN_VALUE + 1 and stays so whenever positionChanged is
                    // false.
                    var requestPositionUs = -9223372036854775807L
                    // A position counts as changed only if one was pending and either the period
                    // id or the position differs from what playbackInfo last requested.
                    val positionChanged = if (hasPendingPosition) {
                        (
                            periodInfo.mediaPeriodId != playerState.playbackInfo.mediaPeriodId
                            ||
                            periodInfo.positionUs != playerState.playbackInfo.requestedPositionUs
                        )
                    } else {
                        false
                    }
                    if (positionChanged) {
                        // Ad periods and empty timelines use the raw position. Otherwise the
                        // period's offset is added. For example, a position of 5,000,000 us in a
                        // period with offsetUs 2,000,000 gives 7,000,000 us.
                        if (timeline.isEmpty() || periodInfo.mediaPeriodId.isAd()) {
                            requestPositionUs = periodInfo.positionUs
                        } else {
                            val periodId: MediaPeriodId = periodInfo.mediaPeriodId
                            val periodPositionUs = periodInfo.positionUs
                            val periodUid = periodId.periodUid
                            val period: Period = playerState.period
                            timeline.getPeriod(periodUid, period)
                            requestPositionUs = periodPositionUs + period.offsetUs
                        }
                    }
                    // The flag is cleared before applyPeriodUpdate, so the next batch of updates
                    // starts with no pending position.
                    playerState.hasPendingPosition = false
                    playerState.applyPeriodUpdate(
                        periodInfo,
                        1,
                        positionChanged,
                        playerState.pendingPosition,
                        requestPositionUs,
                        -1,
                        false,
                    )
                }
            }
            // A null file is passed through to the callback unchanged.
            6 -> (this.c as IconEditResultCallback).onResult(this.d as File?)
            7 -> {
                val callback = this.c as BitmapUiCallback
                val bitmap = this.d as Bitmap?
                val iconEditActivity: IconEditActivity = callback.activity
                // The same bitmap is set as both source and displayed image before rotating by the
                // activity's stored angle. Rotation completes through a d_2 object built with
                // selector 9 around the callback.
                iconEditActivity.binding.ieEditor.setSrcBitmap(bitmap)
                iconEditActivity.binding.ieEditor.setImageBitmap(bitmap)
                iconEditActivity.binding.ieEditor.rotate(
                    iconEditActivity.imageRotate,
                    androidx.activity.d_2(9, callback),
                )
            }
            8 -> {
                val bitmapProcessCallback = this.c as BitmapProcessCallback
                val activity = bitmapProcessCallback.activity
                // Loading is marked finished and the progress view hidden before the processed
                // bitmap is shown. effectIdle is set last, after the image is in place.
                activity.effectLoading = false
                activity.binding.pbWait.visibility = View.GONE
                bitmapProcessCallback.activity.binding.ieEditor.setImageBitmap(this.d as Bitmap?)
                bitmapProcessCallback.activity.effectIdle = true
            }
            9 -> BannerView.o(this.c as BannerView, this.d as Ad?)
            10 -> AppLovinFullscreenActivity.c(this.c as AppLovinFullscreenActivity, this.d as Long?)
            11 -> AppLovinFullscreenActivity.a(this.c as AppLovinFullscreenActivity, this.d as n2_2)
            12 -> com.applovin.impl.adview.a_2.a(this.c as com.applovin.impl.adview.a_2, this.d as MotionEvent?)
            13 -> com.applovin.impl.adview.a_2.t(this.c as com.applovin.impl.adview.a_2, this.d as WebView)
            14 -> com.applovin.impl.adview.a_2.p(this.c as com.applovin.impl.adview.a_2, this.d as AppLovinAd?)
            15 -> com.applovin.impl.sdk.nativeAd.b_2.e(
                this.c as com.applovin.impl.sdk.nativeAd.b_2,
                this.d as AppLovinNativeAdImpl,
            )
            16 -> AppLovinAdapterAdViewListener.a(this.c as AppLovinAdapterAdViewListener?, this.d as AppLovinAd?)
            17 -> {
                // Each entry is a pair of a t_2 callback and its b_2 argument. All callbacks run
                // first, then every d_2 in requests.e has its runnable run, in list order.
                val callbacks = this.c as ArrayList<*>
                val requests = this.d as com.facebook.a0_2
                for (index in 0 until callbacks.size) {
                    val pair = callbacks[index] as Pair<*, *>
                    val callback = pair.first as com.facebook.t_2
                    callback.a(pair.second as com.facebook.b0_2)
                }
                val completions = requests.e
                for (index in 0 until completions.size) {
                    (completions[index] as com.facebook.d_2).a.run()
                }
            }
            18 -> {
                val accessTokenAppId = this.c as com.facebook.appevents.b_2
                val appEvent = this.d as com.facebook.appevents.e_2
                // Nothing happens when the guard reports the class disabled. Otherwise any
                // Throwable is reported to the guard rather than thrown.
                if (!SafeCallGuard.isDisabled(com.facebook.appevents.i_2::class.java)) {
                    try {
                        val store = com.facebook.appevents.i_2.a
                        // The event is added under the store's lock, and only if d() returns a
                        // non-null entry for this app id.
                        synchronized(store) {
                            store.d(accessTokenAppId)?.a(appEvent)
                        }
                        com.facebook.appevents.k.c
                        // If the flush behavior is not 2 and the store holds more than 100 events,
                        // an immediate flush runs with the EVENT_THRESHOLD reason. If not, a
                        // single delayed flush is scheduled 15 seconds out, and only when none is
                        // already pending.
                        if (EventSettings.flushBehavior() != 2 && com.facebook.appevents.i_2.a.c() > 100) {
                            com.facebook.appevents.i_2.d(com.facebook.appevents.n_2.EVENT_THRESHOLD)
                        } else if (com.facebook.appevents.i_2.c == null) {
                            com.facebook.appevents.i_2.c = com.facebook.appevents.i_2.b.schedule(
                                com.facebook.appevents.i_2.d,
                                15L,
                                TimeUnit.SECONDS,
                            )
                        }
                    } catch (th: Throwable) {
                        SafeCallGuard.handleThrowable(com.facebook.appevents.i_2::class.java, th)
                    }
                }
            }
            19 -> {
                val accessTokenAppId = this.c as com.facebook.appevents.b_2
                val appEvents = this.d as com.facebook.appevents.t_2
                if (!SafeCallGuard.isDisabled(com.facebook.appevents.i_2::class.java)) {
                    try {
                        // This has the same guard and error handling as branch 18, but passes the
                        // whole event collection to j_2.w.
                        com.facebook.appevents.j_2.w(accessTokenAppId, appEvents)
                    } catch (th: Throwable) {
                        SafeCallGuard.handleThrowable(com.facebook.appevents.i_2::class.java, th)
                    }
                }
            }
            20 -> {
                val context = this.c as Context
                val logger = this.d as com.facebook.appevents.k
                val bundle = Bundle()
                val `object`: Array<out String> = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService",
                )
                val `parameter`: Array<out String> = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included",
                )
                // Bit i is set when the i-th class name loads, and the bundle gets the matching
                // key set to 1. For example, if only the Core and Share classes load, the bitmask
                // is 1 | 4 = 5. The two arrays must stay the same length and order.
                var bitmask = 0
                for (index in 0.until(`object`.size)) {
                    val className = `object`[index]
                    val key = `parameter`[index]
                    try {
                        Class.forName(className)
                        bundle.putInt(key, 1)
                        bitmask = 1 shl index or bitmask
                    } catch (e: ClassNotFoundException) {
                    }
                }
                val sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE)
                // The initialize event is logged only when the bitmask differs from the stored
                // one, which defaults to 0. When nothing loads and nothing is stored, no event is
                // sent.
                if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                    sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.g(bundle, "fb_sdk_initialize")
                }
            }
            21 -> (this.c as com.google.common.util.concurrent.o_2).D(this.d as ListenableFuture<*>)
            22 -> (this.c as com.google.common.util.concurrent.o_2).A(this.d as PendingFuture)
            23 -> (this.c as com.google.firebase.messaging.h_2).a(this.d as Intent)
            24 -> {
                val messaging = this.c as com.google.firebase.messaging.o_2
                val taskSource = this.d as TaskCompletionSource<Any?>
                try {
                    // The task source gets h()'s result, or the exception if h() throws, so its
                    // task always completes one way or the other.
                    taskSource.setResult(messaging.h())
                } catch (e: Exception) {
                    taskSource.setException(e)
                }
            }
            25 -> AsyCpt.g(this.c as AsyCpt, this.d as com.mbridge.msdk.config.component.base.b_2)
            26 -> com.mbridge.msdk.config.component.common.metrics.a_2.c(
                this.c as Context?,
                this.d as com.mbridge.msdk.tracker.e_2,
            )
            27 -> VCCpt.i(this.c as VCCpt, this.d as String)
            28 -> com.mbridge.msdk.config.manager.a_2.h(
                this.c as com.mbridge.msdk.config.manager.callback.a_2,
                this.d as HashMap<*, *>,
            )
            else -> {
                // This branch covers selector 29 and any other value. The failure reaches the
                // request manager's listener only when e() returns non-null. e() is called twice,
                // once to check and once to invoke.
                val smaatoRequest = this.c as com.smaato.sdk.ng.api.g_2
                val error = this.d as Throwable
                val requestManager = smaatoRequest.b
                if (RequestManager.e(requestManager) != null) {
                    RequestManager.e(requestManager).onRequestFail(error)
                }
            }
        }
    }
}
