/*
 * A single callback class serves many unrelated listener interfaces: each method casts `target`
 * and `extra` to the types it expects, so an instance only works for the callbacks whose types
 * match what it was built with. The `type` field matters only in `then(Task)`, where it picks a
 * branch. In the main screen flow, `setupViews` starts billing, handles a launch from a
 * notification and registers the activity. It then builds a type-4 instance whose `onItemsLoaded`
 * starts the icon background task. In the config fetch flow, a type-11 instance checks the cache
 * and the backoff and starts the fetch, then chains a type-12 instance whose `onFetchComplete`
 * writes the outcome into the fetch metadata.
 */
package app.ui2

import app.listui.ItemClickListener
import adrules.RuleLoadCallback
import adrules.RuleSlave
import app.util.IconPackUtils
import ads.RuleFileCallback
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import anim.CancellableTransition
import tasks.BackgroundTasks
import app.billing3.BillingManager as BillingHelper
import app.billing3.BillingCallbacks
import app.base.ListLoadListener
import app.callbacks.ItemsListener
import solrivia.ResultCallback
import cancel.OnCancelListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.chartboost.sdk.impl.ul_2
import com.chartboost.sdk.impl.w2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.installations.FirebaseInstallations
import components.DependencyContainer
import connection.BillingConnectionListener
import app.model.AppItem
import app.model.IconItem
import entries.IconListEntry
import errors.FetchThrottledException
import errors.RealtimeServerException
import events.EventActivation
import app.tasks.ExecutorFactory
import factory.ComponentFactory as InstanceFactory
import fetch.FetchContinuation
import io.beldato.xiconchanger.R
import io.beldato.xiconchanger.activity.IconPickActivity
import io.beldato.xiconchanger.activity.MainActivity
import io.beldato.xiconchanger.widget.XicSwipeRefreshLayout
import platforminfo.LibraryVersionExtractor
import app.util.AnalyticsTracker
import remoteconfig.ConfigCache
import remoteconfig.ConfigContainer
import remoteconfig.ConfigFetchHandler
import remoteconfig.FetchMetadata
import remoteconfig.FetchResponse
import remoteconfig.RealtimeHttpClient
import runnables.IndexedRunnable
import safety.CrashGuard
import solrivia.FeatureUnlocker
import skin.UnlockResultListener
import app.util.DensityUtils as DisplayUtils
import version.LibraryVersion
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.SoftReference
import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * `target` and `extra` are untyped, so pairing them wrongly is not caught when the object is
 * built; it fails with a ClassCastException only when the mismatched callback runs.
 */
class MultiTypeCallback(
    val type: Int,
    val target: Any?,
    val extra: Any?
) : ListLoadListener, UnlockResultListener, ItemsListener, ResultCallback, ItemClickListener, ul_2.b_2,
    InstanceFactory, OnCancelListener, SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?>,
    RuleFileCallback, PurchasesResponseListener {

/**
 * Records the outcome of a config fetch. On success it writes status -1 and the fetch time taken
 * from `extra` in one edit under the metadata lock, so the two values are read back consistently.
 * A throttled failure and any other failure are marked differently. The task itself is always
 * returned unchanged.
 */
private fun onFetchComplete(task: Task<*>): Any? {
    val configFetchHandler = target as ConfigFetchHandler
    val date = extra as Date

    if (task.isSuccessful) {
        val metadata = configFetchHandler.metadata
        synchronized(metadata.lock) {
            metadata.prefs.edit()
                .putInt("last_fetch_status", -1)
                .putLong("last_fetch_time_in_millis", date.time)
                .apply()
            return task
        }
    }
    // A failed task that carries no exception returns without marking anything in the metadata.
    val exception: Exception = task.exception ?: return task
    if (exception is FetchThrottledException) {
        configFetchHandler.metadata.markThrottled()
        return task
    }
    configFetchHandler.metadata.markFailed()
    return task
}

override fun a() {
    com.chartboost.sdk.impl.o0_2.a(target as com.chartboost.sdk.impl.o0_2, extra as w2)
}

/**
 * Expects `target` to be the MainActivity and `extra` its launch Intent. Both pack products are
 * always queried; the remove-ads product is added only for users who are not ad-free, so the query
 * holds 2 ids or 3.
 */
override fun setupViews() {
    val activity = target as MainActivity
    val intent = extra as Intent
    val neededProductIds = ArrayList<String>()
    neededProductIds.add("xic.android.icon.pack.mountains.seas")
    neededProductIds.add("xic.android.icon.pack.mountains.seas.2")

    if (IconPackUtils.isAdFree(activity.applicationContext))
        activity.hideRemoveAdsBanner()
    else neededProductIds.add("xic.android.remove.ads")

    // The helper gets an empty callback reference, and the connection listener holds the activity
    // only through a SoftReference, so a pending billing connection does not keep the activity
    // alive.
    val billingClient = BillingHelper(activity.applicationContext, neededProductIds, SoftReference<BillingCallbacks>(null))
    val activityRef = SoftReference(activity)
    val connectionListener = BillingConnectionListener(billingClient, activityRef)
    billingClient.billingClient.startConnection(connectionListener)

    // A launch from a notification reads the package name stored under "notifiedPackageName". If
    // that name is set and the package resolves, its item is cached under
    // `IconPickActivity.activityId` and the picker is opened for it.
    if (intent.getBooleanExtra("fromNotification", false)) {
        val packageManager: PackageManager? = activity.packageManager

        val notifiedPackageName: String? = activity.applicationContext
            .getSharedPreferences("UserRecord", Context.MODE_PRIVATE)
            .getString("notifiedPackageName", "")

        if (!TextUtils.isEmpty(notifiedPackageName) && packageManager != null) {
            try {
                // getApplicationInfo throws when the stored package is no longer installed; the
                // catch below swallows that, so the picker is simply not opened.
                val newApp: AppItem? = IconListEntry.create(activity, packageManager
                    .getApplicationInfo(notifiedPackageName!!, 0))
                val pickActivity = activity.resService
                if (pickActivity != null) {
                    pickActivity.cacheObject(IconPickActivity.activityId, newApp)
                    val applicationContext = activity.applicationContext
                    val fromWidget = activity.isShortcutLaunch
                    val pickIntent = Intent(applicationContext, IconPickActivity::class.java)
                    // Starting an activity from a context that is not an Activity requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (applicationContext !is Activity) {
                        pickIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    pickIntent.putExtra("fromWidget", fromWidget)
                    applicationContext.startActivity(pickIntent)
                }
            } catch (e: Exception) {
                e.message
            }
        }
    } else {
        // On a normal launch, every notification is cancelled and the stored package name is reset
        // to empty, but only when the notification service is available.
        val context: Context? = activity.applicationContext
        if (context != null) {
            val notificationManager = context.getSystemService("notification") as NotificationManager?
            if (null != notificationManager) {
                notificationManager.cancelAll()
                AnalyticsTracker.record(context, "UserRecord", arrayOf<Any>("notifiedPackageName", ""))
            }
        }
    }

    if (activity.isShortcutLaunch) {
        // Close every other open MainActivity that was not started from the widget
        val records = activity.resService!!.resultRequests
        for (i in records.size - 1 downTo 0) {
            // Every entry in `resultRequests` must be a MainActivityHolder, or this cast throws.
            val recordActivity = (records[i] as MainActivityHolder).activity
            if (!recordActivity.isShortcutLaunch) {
                recordActivity.finish()
            }
        }
    }

    // A non-null serviceListener marks this activity as already registered, so it is added to the
    // records only once.
    if (activity.serviceListener == null) {
        val record = MainActivityHolder(activity)
        activity.serviceListener = record
        activity.resService!!.resultRequests.add(record)
    }

    // The spinner's start and end offsets are converted from dp: at density 2.0, 123dp and 155dp
    // give 246px and 310px, and toInt truncates any fraction. The layout stays refreshing and
    // untouchable until the items are handled.
    val swipeLayout = activity.binding.f as XicSwipeRefreshLayout
    val circleWidth: Int = (DisplayUtils.dpToPx(activity, 123f)).toInt()
    val circleHeight: Int = (DisplayUtils.dpToPx(activity, 155f)).toInt()

    swipeLayout.setProgressViewOffset(false, circleWidth, circleHeight)
    swipeLayout.setRefreshing(true)
    swipeLayout.setTouchable(false)

    val pickActivity = activity.resService!!
    // Type 4 with the activity and the swipe layout matches the casts in `onItemsLoaded`.
    val itemsCallback = MultiTypeCallback(4, activity, swipeLayout)
    val loadedItems = pickActivity.appList
    // Use the items right away if they are already loaded, otherwise wait for them
    if (loadedItems != null) {
        itemsCallback.onItemsLoaded(loadedItems as ArrayList<*>)
    } else {
        pickActivity.dataSource = itemsCallback
    }
}

/**
 * A null value leaves the pending GIF untouched, but `task` runs in both cases.
 */
override fun onStringResult(value: Any?) {
    val activity = target as IconPickActivity
    val task = extra as Runnable

    val valueStr = value as String?
    if (valueStr != null) {
        val preview = activity.pendingIcon
        val gifBean = preview.gif
        gifBean.url = valueStr
        preview.gif = gifBean
    }

    task.run()
}

/**
 * The load callback is set before the file, and the post-load runnable runs last, so that runnable
 * sees both values; nothing runs if no runnable is set.
 */
override fun onFileReady(file: File) {
    val rule = target as RuleSlave
    val listener = extra as RuleLoadCallback?

    rule.onFileLoadedCallback = listener
    rule.loadedFile = file

    val postLoadTask: Runnable? = rule.onPostLoadCallback
    postLoadTask?.run()
}

/**
 * Expects `target` to be the picker activity and `extra` the unlock view to hide on success.
 */
override fun onResult(i: Int, msg: String?) {
    val activity = target as IconPickActivity
    val unlockView: View = extra as ConstraintLayout
    // Only code 0 (the video was watched) unlocks; a cancelled video changes nothing.
    if (i != 0) return

    // The feature is unlocked even when the UI is gone. Only hiding the view depends on it.
    FeatureUnlocker.instance.unlockFeature("UNLOCK_ICON_FROM_APPS")

    if (activity.isUiUnavailable()) return

    unlockView.visibility = View.GONE
}

/**
 * Each section is wrapped in its own CrashGuard check. A section whose class is flagged as
 * crashing is skipped, and any throwable in it is reported to the guard instead of propagating.
 * Activation requires a non-null subscription with `g` set and a true result from `h0_2.g.a()`.
 */
fun activateAppEvents() {
    val subscription = target as com.facebook.internal.t_2?
    val appId = extra as String

    if (!CrashGuard.isCrashing(EventActivation::class.java)) {
        try {
            var shouldLimitEvents = false
            val enabled = if (subscription != null && subscription.g) 1 else 0

            if (!CrashGuard.isCrashing(com.facebook.h0_2::class.java)) {
                try {
                    com.facebook.h0_2.a.e()
                    shouldLimitEvents = com.facebook.h0_2.g.a()
                } catch (throwable: Throwable) {
                    CrashGuard.handleThrowable(com.facebook.h0_2::class.java, throwable)
                }
            }

            if (enabled != 0 && shouldLimitEvents) {
                val activation = EventActivation.INSTANCE
                if (!CrashGuard.isCrashing(activation)) {
                    try {
                        // Activate only once per process
                        if (!EventActivation.activated) {
                            EventActivation.activated = true
                            // The task built from `appId` and 1 runs on the executor returned by
                            // `p_2.d()`, not on the caller's thread.
                            com.facebook.p_2.d().execute(com.facebook.appevents.u_2(appId, 1))
                        }
                    } catch (throwable: Throwable) {
                        CrashGuard.handleThrowable(activation, throwable)
                    }
                }
            }
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(EventActivation::class.java, throwable)
        }
    }
}

/**
 * `extra` is the list behind the adapter, and its entries at clicked positions must be IconItem.
 * The file is decoded synchronously for the pending icon, while Glide loads the same path into the
 * preview separately. Drawable and icon source are cleared so that only the bitmap defines the
 * pending icon.
 */
override fun onItemClick(position: Int, view: View?) {
    val activity = target as IconPickActivity
    val items = extra as List<*>

    val entry = items[position] as IconItem
    activity.shouldSaveIcon = true
    val preview = activity.pendingIcon
    val bitmap = BitmapFactory.decodeFile(entry.path)
    preview.drawable = null
    preview.iconSource = null
    preview.bitmap = bitmap
    com.bumptech.glide.Glide.with(activity.applicationContext).asBitmap()
        .priority(com.bumptech.glide.Priority.HIGH)
        .load(entry.path)
        .into(activity.findCachedView(R.id.iv_icon) as ImageView)
    activity.enableActionButton()

    // If item 2 is selected and item 5 is clicked, rows 2 and 5 are rebound and the index becomes
    // 5. -1 means nothing was selected, and clicking the selected item again changes nothing.
    val selected = activity.currentPackIndex
    if (selected != position) {
        if (selected != -1) {
            activity.favoriteGifAdapter.notifyItemChanged(selected)
        }
        activity.currentPackIndex = position
        activity.favoriteGifAdapter.notifyItemChanged(position)
    }
}

/**
 * Returns a LibraryVersion pairing the app ID with a string chosen by the extractor's type. For
 * example, type 4 in an app targeting SDK 33 yields "33". Despite its name, `installerPackageName`
 * holds whichever string the branch produces, or "" when nothing applies.
 */
override fun createDeviceInfo(componentContainer: DependencyContainer): Any {
    val appID = target as String
    val fis = extra as LibraryVersionExtractor
    val appContext = componentContainer.get(Context::class.java) as Context

    val installerPackageName = when (fis.type) {
        4 -> {
            val info = appContext.applicationInfo
            if (info != null) info.targetSdkVersion.toString()
            else ""
        }
        5 -> {
            val info = appContext.applicationInfo
            // minSdkVersion exists on ApplicationInfo only from Android N, so older devices get
            // "".
            if (info != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                info.minSdkVersion.toString()
            else ""
        }
        6 -> {
            val packageManager: PackageManager = appContext.packageManager
            // Features are checked in order and the first match wins, so a device reporting both
            // television and watch yields "tv".
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION))
                "tv"
            else if (packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH))
                "watch"
            else if (packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE))
                "auto"
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                packageManager.hasSystemFeature(PackageManager.FEATURE_EMBEDDED))
                "embedded"
            else ""
        }
        else -> {
            val installerPackageName: String? = appContext.packageManager.getInstallerPackageName(appContext.packageName)
            if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
        }
    }

    return LibraryVersion(appID, installerPackageName)
}

/**
 * The transition is cancelled before the listener runs, so the listener sees it already cancelled.
 */
override fun onCancel() {
    val deferred = target as CancellableTransition
    val listener = extra as Runnable

    deferred.cancel()
    listener.run()
}

/**
 * Only an OK result with at least one purchase posts IndexedRunnable(12) and handles each purchase
 * with the flag set to true. An OK result with an empty list, or any error code, goes to
 * `notifyDisconnected` instead.
 */
override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
    val billingClient = target as BillingHelper
    val contextRef = extra as SoftReference<BillingCallbacks>?

    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
        purchases.isNotEmpty()) {
        BillingHelper.mainHandler.post(IndexedRunnable(12))

        for (purchase in purchases) billingClient.handlePurchase(contextRef, purchase, true)
        return
    }
    BillingHelper.notifyDisconnected(contextRef)
}

/**
 * The incoming value is ignored. The container is stored as an already-completed task under the
 * cache's lock, and a separate completed task holding the same container is returned.
 */
override fun then(value: Any?): Task<Any?> {
    val configCache = target as ConfigCache
    val container = extra as ConfigContainer

    synchronized(configCache) {
        configCache.cachedTask = Tasks.forResult(container)
    }
    return Tasks.forResult<Any?>(container)
}

/**
 * Each call builds a new executor, named "galad", and runs an IconTask of type 2 with the loaded
 * keys and the swipe layout on it.
 */
override fun onItemsLoaded(keys: ArrayList<*>) {
    val activity = target as MainActivity
    val crossfadeLayout = extra as XicSwipeRefreshLayout

    val task = BackgroundTasks.create(activity, IconTask(2, activity, keys, crossfadeLayout))
    val builder = ExecutorFactory.newBuilder()
    builder.name = "galad"
    task.executeOnExecutor(builder.build())
}

/**
 * `type` 11 starts a config fetch, and 12 records a fetch result. Any other value treats `target`
 * as the realtime client and `extra` as its connection task.
 */
@Suppress("UNCHECKED_CAST")
override fun then(task: Task<Any?>): Any? {
    when (type) {
        11 -> {
            val fetchHandler = target as ConfigFetchHandler
            val customHeaders = extra as HashMap<*, *>
            val executor = fetchHandler.executor
            val installations = fetchHandler.installations
            val metadata = fetchHandler.metadata
            val currentTimeMillis = System.currentTimeMillis()
            val currentTime = Date(currentTimeMillis)

            // The cache check runs only after a successful preceding task. A stored time equal to
            // NO_FETCH_YET (the default is -1) never counts as valid. A valid cache returns
            // FetchResponse(2, null, null) without any network call.
            if (task.isSuccessful) {
                val lastFetchTime = Date(metadata.prefs.getLong("last_fetch_time_in_millis", -1L))
                val cachedFetchValid = if (lastFetchTime == FetchMetadata.NO_FETCH_YET) {
                    false
                } else {
                    currentTime.before(Date(TimeUnit.SECONDS.toMillis(0L) + lastFetchTime.time))
                }
                if (cachedFetchValid) {
                    return Tasks.forResult(FetchResponse(2, null, null))
                }
            }

            var throttledEndTime: Date? = null
            val backoffEndTime = metadata.getBackoffInfo().backoffEndTime
            // While the backoff end lies in the future, the fetch fails at once. For example,
            // 90,000 ms left becomes 90 seconds, which formatElapsedTime renders as "01:30" in the
            // message.
            if (currentTime.before(backoffEndTime)) {
                throttledEndTime = backoffEndTime
            }

            val fetchTask: Task<Any?>
            if (throttledEndTime != null) {
                val waitMillis = throttledEndTime.time - currentTime.time
                val message = "Fetch is throttled. Please wait before calling fetch again: " +
                    DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(waitMillis))
                throttledEndTime.time
                fetchTask = Tasks.forException(FetchThrottledException(message))
            } else {
                val firebaseInstallations = installations as FirebaseInstallations
                val idTask = firebaseInstallations.e()
                val tokenTask = firebaseInstallations.f()
                // whenAllComplete waits for both the installation ID task and the token task,
                // whether they succeed or fail, before FetchContinuation runs on the handler's
                // executor.
                fetchTask = Tasks.whenAllComplete(idTask, tokenTask)
                    .continueWithTask(
                        executor,
                        FetchContinuation(fetchHandler, idTask, tokenTask, currentTime, customHeaders)
                    ) as Task<Any?>
            }
            // Both paths chain a type-12 callback that carries `currentTime`, so `onFetchComplete`
            // stores the time the fetch started, not when it finished.
            return fetchTask.continueWithTask(
                executor,
                MultiTypeCallback(12, fetchHandler, currentTime) as Continuation<Any?, Task<Any?>>
            )
        }
        12 -> {
            // The original task is returned unchanged, so callers see the same success or failure.
            onFetchComplete(task)
            return task
        }
        else -> {
            val realtimeClient = target as RealtimeHttpClient
            val connectionTask = extra as Task<*>
            var inputStream: InputStream? = null
            var errorStream: InputStream? = null
            var responseCode: Int? = null

            try {
                if (!connectionTask.isSuccessful) {
                    // A failed connection task is turned into an IOException so that it takes the
                    // same catch path as stream errors.
                    throw IOException(connectionTask.exception)
                }
                realtimeClient.httpConnection = connectionTask.result as HttpURLConnection
                inputStream = realtimeClient.httpConnection.inputStream
                errorStream = realtimeClient.httpConnection.errorStream
                val code = realtimeClient.httpConnection.responseCode
                responseCode = code
                // A 200 response resets the retry budget to 8 and clears the realtime backoff
                // before listening starts.
                if (code == 200) {
                    synchronized(realtimeClient) {
                        realtimeClient.remainingRetries = 8
                    }
                    realtimeClient.metadata.setRealtimeBackoff(0, FetchMetadata.NO_BACKOFF_TIME)
                    val autoFetch = realtimeClient.createAutoFetch(realtimeClient.httpConnection)
                    realtimeClient.autoFetch = autoFetch
                    autoFetch.listen()
                }
            } catch (e: IOException) {
                // In the background, errors go to the client's background handler; in the
                // foreground they are only logged. Both cases continue into `finally`.
                if (realtimeClient.inBackground) {
                    realtimeClient.handleBackgroundError()
                } else {
                    Log.d(
                        "FirebaseRemoteConfig",
                        "Exception connecting to real-time RC backend. Retrying the connection...",
                        e
                    )
                }
            } finally {
                // Streams are closed and the connection is marked as not running whatever the
                // outcome.
                realtimeClient.closeStreams(inputStream, errorStream)
                realtimeClient.setConnectionRunning(false)
                // A connection counts as failed only in the foreground, when no response code was
                // read or the status is retryable. For example, an IOException before any response
                // leaves the code null, so the failure is recorded and a retry waits for the
                // backoff.
                val connectionFailed = !realtimeClient.inBackground &&
                    (responseCode == null || RealtimeHttpClient.isRetryableStatus(responseCode))
                if (connectionFailed) {
                    realtimeClient.recordFailedConnection(Date(System.currentTimeMillis()))
                }
                // A non-retryable status other than 200 is propagated as a
                // RealtimeServerException, with a 403 using the message parsed from the error
                // stream. Every other outcome, including 200 and background errors, schedules a
                // retry after the backoff.
                if (!connectionFailed && responseCode != null && responseCode != 200) {
                    val message = String.format(
                        "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                        responseCode
                    )
                    val errorMessage = if (responseCode == 403)
                        RealtimeHttpClient.parseForbiddenErrorMessage(realtimeClient.httpConnection.errorStream)
                    else message
                    realtimeClient.propagateError(RealtimeServerException(responseCode, errorMessage, 0))
                } else {
                    realtimeClient.retryWhenBackoffEnds()
                }
            }
            // Both references are cleared after `finally`, so the next connection attempt starts
            // from scratch, and a completed null task is returned.
            realtimeClient.httpConnection = null
            realtimeClient.autoFetch = null
            return Tasks.forResult(null)
        }
    }
}
}
