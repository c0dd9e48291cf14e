/*
 * Runs one of many unrelated jobs, chosen by an integer kind fixed at construction, and each
 * branch casts the single payload to the type it expects. run() dispatches on kind: kind 20
 * delegates to drainTasks and kind 28 to syncInstallationTokens, while the other kinds do one-shot
 * work such as view updates, remote callbacks, an HTTP crash report and preference cleanup. Kind
 * 23 reposts this same instance on every animation frame, and kind 20 resubmits it to the executor
 * after a task failure, so one instance may run many times. A payload of the wrong type for its
 * kind fails with ClassCastException at the cast.
 */
package ads.offline

import ads.bridge.AdRegistry
import ads.bridge.MainThreadPoster
import ads.bridge.PostedEvent
import ads.core.AdLogging
import ads.core.AwaitInitialization
import ads.core.DefaultConfig
import ads.core.EventForwarder
import ads.core.MemoryInfoCollector
import ads.core.MessagePort
import ads.core.RetryController
import ads.core.SequenceCounter
import ads.core.EventRecord as TrackedEvent
import ads.format.AdFormat2
import adslog.AdsLog
import app.bridge.BridgeHandler
import app.bridge.ConfigRef
import app.dispatch.StateSettler
import app.holder.NetworkStateReceiver
import app.logging.LogTag
import app.ui2.MultiTypeCallback
import appset.AppSetIdStore
import callbacks.Progress
import content.ContentFetcher
import drag.DragHelper
import events.EventSender
import fetch.HttpFetchTask
import hsdp.DeathWatcher
import hsdp.HsdpClient
import hsdp.Overlay
import lists.ListHelper
import overlay.OverlayController
import overlay.OverlayDelegate
import payloads.EventPayloads
import progress.ProgressTask
import engine.ResourceReference as WeakEntry
import relay.CallbackRelay
import scroll.AutoScroller
import tasklog.AdEventListener
import tasks.Task
import tasks.TaskRunner
import widget.DropDownListView
import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.IInterface
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.appcompat.widget.Toolbar
import com.applovin.impl.t9
import com.facebook.appevents.j_2
import com.google.android.gms.internal.ads.rb_2
import com.google.android.gms.internal.ads.sp_2
import com.google.android.gms.internal.ads.vh_2
import com.google.android.gms.internal.ads.vl_2
import com.google.android.gms.internal.ads.wu
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.installations.FirebaseInstallations
import com.ironsource.sdk.controller.OpenUrlActivity
import io.beldato.xiconchanger.R
import java.io.DataOutputStream
import java.lang.ref.ReferenceQueue
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import org.json.JSONException
import org.json.JSONObject

// Runnable whose work is selected by [kind] and operates on [payload].
class TaggedRunnable(
    val kind: Int,
    var payload: Any?
) : Runnable {
    /**
     * Kind 8 with a null payload, so the duration branch puts a null value, and org.json's put
     * removes the "duration" key instead of storing it.
     */
    constructor() : this(8, null)
    /**
     * Kind 5: the JSON object becomes the body of the crash-report POST.
     */
    constructor(stringToSend: JSONObject) : this(5, stringToSend)
    /**
     * Kind 10: only adUnit is kept as the payload, and the kind-10 branch compares it against
     * "RewardedVideo".
     */
    constructor(handler: BridgeHandler?, adUnit: String?, name: String?, index: Int) : this(10, adUnit)

    // Runs queued tasks until none is left; on failure the runnable is handed back to the executor.
    private fun drainTasks() {
        // Loops until the runner has no next task. The runner's monitor is held only while picking
        // a task, not while running it, so other threads can queue work during a run.
        while (true) {
            val runner = payload as TaskRunner

            val task: Task = synchronized(runner) {
                // A null result ends the drain through the elvis return below.
                runner.nextTask()
            } ?: return

            val queue = task.queue!!
            val owner = payload as TaskRunner

            // The level is checked once per task, so the start time is measured only when the
            // start, finish and failure lines will be logged; -1 is never read otherwise.
            val loggable: Boolean = TaskRunner.logger.isLoggable(Level.FINE)
            var nanoTime: Long = -1
            if (loggable) {
                nanoTime = System.nanoTime()
                AdEventListener.log(task, queue, "starting")
            }
            try {
                // Any Throwable from the task triggers the recovery path below instead of silently
                // stopping the drain.
                TaskRunner.runTask(owner, task)
            } catch (runFailure: Throwable) {
                // On failure, this runnable is handed back to the runner's executor so the
                // remaining queue keeps draining on a fresh run. The original failure is then
                // rethrown. If execute itself throws, for example because the pool rejects the
                // task, that newer throwable is rethrown instead.
                val failure = try {
                    (owner.backend.executor as ThreadPoolExecutor).execute(this)
                    runFailure
                } catch (executeFailure: Throwable) {
                    executeFailure
                }
                if (loggable) {
                    // Elapsed time is the nanoTime difference formatted by AdEventListener, e.g.
                    // 2,500,000 ns from start to failure.
                    AdEventListener.log(task, queue, "failed a run in " + AdEventListener.formatDuration(System.nanoTime() - nanoTime))
                }
                throw failure
            }

            if (loggable) {
                AdEventListener.log(task, queue, "finished run in " + AdEventListener.formatDuration(System.nanoTime() - nanoTime))
            }
        }
    }

    private fun syncInstallationTokens() {
        var client = payload as HttpFetchTask
        // The connection check and the running flag are done under the client's monitor, so they
        // happen as one step relative to other code synchronized on the same client.
        var canConnect = synchronized(client) {
            if (client.canMakeConnection()) {
                client.setConnectionRunning(true)
                true
            } else {
                false
            }
        }

        if (canConnect) {
            var metadata = client.metadataStore.getRetryMetadata()

            val currentTimeMillis = System.currentTimeMillis()
            // While the current time is still before the stored backoff end, no request is made
            // and the client is asked to retry after the backoff instead.
            if (Date(currentTimeMillis).before(metadata.backoffEnd)) {
                client.retryAfterBackoff()
            } else {
                val installations = client.installations as FirebaseInstallations
                val task = installations.f()

                val task1 = installations.e()
                // Waits for both installation tasks to finish, whether they succeed or fail,
                // before the Progress continuation runs on the client's executor with both task
                // results.
                val task2 =
                    Tasks.whenAllComplete(task, task1).continueWithTask(client.executor, Progress(16, client, task, task1))
                // A second whenAllComplete wraps task2, so the MultiTypeCallback continuation runs
                // even if task2 fails.
                val task3 = Tasks.whenAllComplete(task2)
                task3.continueWith(client.executor, MultiTypeCallback(13, client, task2))
            }
        }
    }

    override fun run() {
        // Each branch matches a single value; any kind outside 0..28 falls to the else branch,
        // which needs a DragHelper payload.
        when (kind) {
            in 0..0 -> {
                // A null listener skips the notification; a RemoteException from the remote call
                // is logged and not rethrown.
                val bridgeAd: sp_2? = (payload as CompletionNotifier).listener
                if (bridgeAd != null) {
                    try {
                        bridgeAd.l3(Collections.emptyList<Any>())
                    } catch (e: RemoteException) {
                        AdsLog.error("Could not notify onComplete event.", e)
                    }
                }
            }
            in 1..1 -> {
                // Nullable cast, so a null payload does nothing here instead of throwing.
                val bridgeAd = payload as wu?
                if (bridgeAd != null) {
                    try {
                        bridgeAd.K1(1)
                    } catch (e: RemoteException) {
                        AdsLog.warn("#007 Could not call remote method.", e)
                    }
                }
            }
            in 2..2 -> {
                var view = payload as DropDownListView
                // The pending-update reference is cleared before the drawable state is refreshed.
                view.pendingUpdate = null
                view.drawableStateChanged()
                return
            }
            in 3..3 -> {
                val v = payload as SearchAutoComplete?
                if (v!!.hasFocus()) {
                    val imm: InputMethodManager =
                        v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(v, 0)
                }
                return
            }
            in 4..4 -> {
                (payload as Toolbar).showOverflowMenu()
                return
            }
            in 5..5 -> {
                // Every exception from building, sending or logging the report is caught below and
                // logged as a warning, so a failed report never propagates out of run().
                try {
                    LogTag.INTERNAL.logAlways("preparing to send crashes report")
                    val url = AdLogging.logger.reportUrl as String

                    val connection: HttpURLConnection = URL(url).openConnection() as HttpURLConnection

                    connection.setRequestMethod("POST")
                    connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8")
                    connection.setRequestProperty("Accept", "application/json")
                    // Enables both a request body and reading the response on the same connection.
                    connection.setDoOutput(true)
                    connection.setDoInput(true)
                    val jsonObject = payload as JSONObject
                    val os = connection.getOutputStream()

                    val wr = DataOutputStream(os)
                    // writeBytes writes only the low byte of each character, so the JSON text goes
                    // out as single bytes per char.
                    wr.writeBytes(jsonObject.toString())
                    wr.flush()
                    wr.close()
                    // Reading the response code waits for the server's reply; the code and message
                    // are only logged.
                    val statusMessage = connection.getResponseCode().toString()
                    val statusTxt = connection.getResponseMessage()
                    android.util.Log.i("STATUS", statusMessage)
                    android.util.Log.i("MSG", statusTxt)

                    connection.disconnect()


                    // The index lookups throw JSONException if crashType or crashDate is missing;
                    // the catch then logs a warning even though the POST has already completed.
                    LogTag.INTERNAL.logAlways(("sent crash report for type ")  + jsonObject["crashType"] + " and date " + jsonObject["crashDate"])
                } catch (e: Exception) {
                    LogTag.INTERNAL.logWarning(e.toString())
                }
                return
            }
            in 6..6 -> {
                var imageFeatureFlags = payload as SequenceCounter
                // Increments and wraps the counter, e.g. count 2147483646 gives i = 2147483647,
                // which mod Int.MAX_VALUE stores 0.
                var i = imageFeatureFlags.count + 1
                imageFeatureFlags.count = i % Int.MAX_VALUE
                return
            }

            in 7..7 -> {
            // Nothing is sent when the config holds no value.
            val ad = (payload as DefaultConfig).config
                if (ad != null) {
                    val port = ad.value as MessagePort
                    val items = arrayOf<Any>()
                    // An empty array is turned into the list that is passed as the event
                    // arguments.
                    val list = ListHelper.toList(items, "items", items, 0)
                    val listener = port.sender as EventSender
                    // Forwards onAdUnavailable for the rewarded format through the port's sender,
                    // then traces the callback.
                    listener.send("onAdUnavailable", AdFormat2.REWARDED, list)
                    LogTag.CALLBACK.logTraceMessage("onAdUnavailable()")
                }
            }

            in 8..8 -> {
                var json = EventPayloads.create(1, false, false)
                try {
                    // A Long payload is stored as the duration; the JSONException is caught and
                    // logged before the event is still queued.
                    json.put("duration", (payload as Long?))
                } catch (e2: JSONException) {
                    AdLogging.logger.logException(e2)
                    LogTag.INTERNAL.logWarning(e2.toString())
                }
                // The event is enqueued with code 44 whether or not the put succeeded.
                MemoryInfoCollector.instance.enqueueAndSend(TrackedEvent(44, json))
                return
            }
            in 9..9 -> {
                val show = payload as OpenUrlActivity
                val decorView: View = show.getWindow().getDecorView()
                // Both branches hide the status and navigation bars; they differ only in whether
                // IMMERSIVE_STICKY is added, which keeps the bars hidden after a swipe reveals
                // them briefly.
                val makeFullscreen = show.i

                if (makeFullscreen) {
                    decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_FULLSCREEN)// hide nav bar
                } else {
                    decorView.systemUiVisibility =
                        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN)
                }
                return
            }
            in 10..10 -> {
                // Case-insensitive match on the stored ad unit; any other value returns without
                // effect.
                if ((payload as String).equals("RewardedVideo", true) ) {
                    throw NullPointerException()
                }
                return
            }
            in 11..11 -> {
                val b = payload as OverlayController

                // Closing finishes the hosting activity only when the controller is set to finish
                // on close.
                if (b.finishOnClose) {
                    b.activity.finish()
                }
            }
            in 12..12 -> {
                (payload as OverlayDelegate).close()
            }
            in 13..13 -> {
                var imageFeatureFlags = payload as TextInputLayout
                // Looks up the layout's end-icon view; a missing view throws at the !! below.
                val textView = imageFeatureFlags.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)
                textView!!.performClick()
                // After the programmatic click, drawables jump straight to their current state, so
                // no pressed-state animation is left showing.
                textView!!.jumpDrawablesToCurrentState()
                return
            }
            in 14..14 -> {
                val task = payload as ProgressTask
                Thread.currentThread()

                // The current thread is read but not used before the task is updated.
                task.update()
            }
            in 15..15 -> {
                val tmpPayload = payload as ContentFetcher

                // Fetching starts only when the fetcher is enabled and either not loaded or not
                // yet refreshed, and only if the u() check returns true.
                if (tmpPayload.enabled && (!tmpPayload.isLoaded() || !tmpPayload.isRefreshed())) {
                    if (vl_2.b.u() as Boolean) {
                        // The lock keeps the lazy creation and start of fetchTask together, so
                        // concurrent runs share one instance instead of each creating their own.
                        synchronized(tmpPayload.lock) {
                            if (Looper.getMainLooper() != null) {
                                if (tmpPayload.fetchTask == null) {
                                    // Created once and then reused; later runs call b() on the
                                    // same object.
                                    tmpPayload.fetchTask = vh_2()
                                }
                                tmpPayload.fetchTask!!.b()
                                AdsLog.debug("start fetching content...")
                            }
                        }
                    }
                }
            }
            in 16..16 -> {
                var imageFeatureFlags = payload as StateSettler
                // The pending flag is cleared first, so a new settle runnable can be scheduled
                // while this one handles the current frame.
                imageFeatureFlags.pending = false


                val bottomSheetBehavior: BottomSheetBehavior<*> =
                    imageFeatureFlags.behavior as BottomSheetBehavior<*>
                val dragHelper: DragHelper? = imageFeatureFlags.dragHelper
                // While the drag helper still reports motion, settling continues toward the same
                // target. Once it stops, a sheet still marked as settling is moved to the target
                // state directly.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    imageFeatureFlags.settle(imageFeatureFlags.targetState)
                } else if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_SETTLING) {
                    bottomSheetBehavior.state = imageFeatureFlags.targetState
                }

                return
            }
            in 17..17 -> {
                val format = payload as PostedEvent
                MainThreadPoster.post(format)
                return
            }
            in 18..18 -> {
                (payload as CountDownLatch).countDown()
                return
            }
            in 19..19 -> {
                val ad = payload as NetworkStateReceiver
                val listener = ad.listener
                // Without a listener there is no controller to notify, so the connectivity change
                // is dropped.
                if (listener != null) {
                    val config = ad.connected
                    val imageFeatureFlags = listener.controller as RetryController
                    // Posts a t9 built from the retry controller and the current connected flag.
                    AdRegistry.post(t9(6, imageFeatureFlags, config))
                }
                return
            }
            in 20..20 -> {
                drainTasks()
                return
            }
            in 21..21 -> {
                var imageFeatureFlags = payload as EventForwarder
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, so this branch occupies
                        // its thread indefinitely, cleaning each reference as it arrives.
                        val ref = (imageFeatureFlags.extra as ReferenceQueue<*>).remove() as WeakEntry
                        imageFeatureFlags.cleanupReference(ref)
                    } catch (e: InterruptedException) {
                        // re-interrupt the thread
                        Thread.currentThread().interrupt()
                        return
                    }

                }
        }
            in 22..22 -> {
                var imageFeatureFlags = payload as AppSetIdStore
                val context = imageFeatureFlags.context as Context
                val lastUsedTime =
                    AppSetIdStore.getPreferences(context)
                        .getLong("app_set_id_last_used_time", -1L)
                val expirationTime =
                    if (lastUsedTime == -1L) -1L else lastUsedTime + 33696000000L
                val currentTime = System.currentTimeMillis()
                if (expirationTime != -1L && currentTime > expirationTime) {
                    val editor = AppSetIdStore.getPreferences(context).edit()

                    // commit() writes synchronously and returns false on failure, which is only
                    // logged; the last-used time is still cleared afterwards.
                    if (!editor.remove("app_set_id").commit()) {
                        // A null package name becomes the text "null" through toString, so only an
                        // empty name uses the bare message.
                        val packageName = (context.packageName as String?).toString()
                        val message = if (packageName.length != 0) ("Failed to clear app set ID generated for App ").plus(packageName) else ("Failed to clear app set ID generated for App ")
                        android.util.Log.e("AppSet", message)
                    }

                    val preferences =
                        context.getSharedPreferences("app_set_id_storage" , Context.MODE_PRIVATE)
                    if (!preferences.edit().remove("app_set_id_last_used_time").commit()) {
                        val packageName = (context.packageName as String?).toString()
                        val message = if (packageName.length != 0) ("Failed to clear app set ID last used time for App ").plus(packageName) else ("Failed to clear app set ID last used time for App ")
                        android.util.Log.e("AppSet", message)
                    }
                }
            }
            in 23..23 -> {
                var imageFeatureFlags = payload as AutoScroller

                val listView = imageFeatureFlags.view
                val scroller = imageFeatureFlags.scroller
                // Nothing happens unless the scroller is marked animating; each frame below either
                // stops, or scrolls and reposts itself.
                if (imageFeatureFlags.animating) {
                    if (imageFeatureFlags.needsReset) {
                        imageFeatureFlags.needsReset = false
                        val now: Long = AnimationUtils.currentAnimationTimeMillis()
                        // On reset the ramp restarts from now with no stop time; 0.5f is stored as
                        // the stop value.
                        scroller.startTime = now
                        scroller.stopTime = -1
                        scroller.lastTime = scroller.startTime
                        scroller.stopValue = 0.5f
                    }
                    // Stops once the ramp-down period after a set stop time has passed, or as soon
                    // as the list can no longer scroll in that direction.
                    if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration || !imageFeatureFlags.canScroll()) {
                        imageFeatureFlags.animating = false
                        return
                    }
                    if (imageFeatureFlags.needsCancel) {
                        imageFeatureFlags.needsCancel = false
                        val now: Long = SystemClock.uptimeMillis()
                        // A synthetic ACTION_CANCEL is sent once, so the list view drops the touch
                        // gesture it was tracking before auto-scrolling takes over.
                        val e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                        listView.onTouchEvent(e)
                        e.recycle()
                    }
                    if (scroller.lastTime != 0L) {
                        val now: Long = AnimationUtils.currentAnimationTimeMillis()
                        val q: Float = scroller.valueAt(now)
                        val scrollOffset: Long = now - scroller.lastTime
                        scroller.lastTime = now
                        // The factor -4q²+4q is 0 at q = 0 and q = 1 and peaks at 1 when q = 0.5.
                        // For example, 16 ms elapsed, q = 0.5 and velocityY = 2 give a delta of 32
                        // pixels.
                        val delta: Int =
                            (scrollOffset * ((-4f * q * q) + (4 * q)) * scroller.velocityY).toInt()
                        imageFeatureFlags.list.scrollListBy(delta)
                        // Reposting this runnable on the next animation frame keeps the scroll
                        // going until the stop condition above ends it.
                        listView.postOnAnimation(this)
                        return
                    }
                    // Reached only when lastTime is 0, which the reset step above never leaves
                    // after setting it from the clock.
                    throw RuntimeException("Cannot compute scroll delta before calling start()")

                }
            }
            in 24..24 -> {
                var g = payload as ConfigRef
                var a = g.activity as Activity
                var loadingView = g.loadingView as View?
                if (loadingView != null) {
                    // On API 24+ when rb_2.v is true for the activity, the loading view is removed
                    // instead of resized.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && rb_2.v(a)) {
                        g.removeLoadingView()
                    } else {
                        try {
                            val layoutParams: WindowManager.LayoutParams? =
                                loadingView.getLayoutParams() as WindowManager.LayoutParams?
                            if (layoutParams != null) {
                                val targetHeight = (a.getResources()
                                    .getDimensionPixelSize(R.dimen.sdk_hsdp_loading_ui_height))
                                val preferredHeight = j_2.G(a)
                                // Height is the smaller of the dimension resource and 60% of
                                // j_2.G, e.g. 900 and 0.6 × 1200 = 720 give 720.
                                layoutParams.height = Math.min(targetHeight, (preferredHeight * 0.6f).toInt())
                                // Screens wider than 640dp get a width from j_2.F with 640;
                                // narrower ones fill the parent width.
                                if (a.getResources().getConfiguration().screenWidthDp > 640) {
                                    layoutParams.width = j_2.F(a, 640)
                                } else {
                                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                                }
                                val windowManager = g.windowManager as WindowManager
                                // updateViewLayout throws IllegalArgumentException for a view not
                                // attached to this window manager, which the RuntimeException
                                // catch logs.
                                windowManager.updateViewLayout(loadingView, layoutParams)
                                android.util.Log.i("HsdpLoadingPanel", "updateLoadingView: updated window size.")
                            }
                        } catch (e: RuntimeException) {
                            android.util.Log.e("HsdpLoadingPanel", "updateLoadingView: error updating window size.", e)
                        }
                    }
                }
            }
            in 25..25 -> {
                val disconnect = payload as androidx.room.r_2
                val client = disconnect.c as AwaitInitialization
                // Teardown runs only while a service is held: the death recipient is unlinked, the
                // service is cleared and disconnection is reported.
                if (client.service as IInterface? != null) {
                    if (Log.isLoggable("ServiceConnMgrImpl", Log.INFO)) {
                        Log.i("ServiceConnMgrImpl", "unlinkToDeath")
                    }
                    (client.service as IInterface).asBinder().unlinkToDeath(client.deathRecipient as DeathWatcher, 0)
                    client.service = null
                    Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in onServiceDisconnected()")
                    client.notifyDisconnected()
                }
                // The client is marked disconnected even when no service was held.
                client.connected = false
            }
            in 26..26 -> {
                var imageFeatureFlags = payload as HsdpClient
                val iterator = imageFeatureFlags.overlays.values.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as Overlay).dismiss(4)
                    iterator.remove()
                }
                android.util.Log.d("HsdpClientImpl", "HSDP overlays: empty")
                return
            }
            in 27..27 -> {
                (payload as CallbackRelay).target.fire()
                return
            }
            in 28..28 -> {
                syncInstallationTokens()
                return
            }

            else -> (payload as DragHelper).setDragState(0)

        }
    }
}
