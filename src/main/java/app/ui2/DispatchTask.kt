/*
 * Runs one of many unrelated jobs, chosen by the integer passed at construction. The three untyped
 * arguments are cast to whatever the chosen branch expects, so a mismatch between kind and
 * arguments throws ClassCastException inside run. The jobs are: icon picking and icon store UI
 * updates, ad SDK initialization, banner load success handling, WebView creation, billing queries
 * made through reflection, adapter metadata, listing launcher apps, and surface synchronization.
 * The object holds no state beyond its constructor fields. The only ordering between branches is
 * that kind 4 builds a request and schedules kind 3 on the initializer's executor.
 */
package app.ui2

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Handler
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar

import com.google.android.gms.internal.ads.n2_2
import com.google.android.gms.internal.ads.nc_2
import com.google.android.gms.internal.ads.u80
import com.mbridge.msdk.config.component.info.InfoCpt
import com.unity3d.ironsourceads.banner.BannerAdView
import com.unity3d.mediation.adapters.levelplay.LevelPlayBaseAdapter
import com.vungle.ads.internal.AnalyticsClient
import com.vungle.ads.internal.model.n3_2
import com.vungle.ads.internal.protos.Sdk

import io.beldato.xiconchanger.bridge.XicNavigationActivity
import io.beldato.xiconchanger.service.ResService

import java.io.File
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.text.Collator
import java.util.ArrayList
import java.util.TreeSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import net.pubnative.lite.sdk.viewability.baseom.BaseViewabilityManager

import api.PublicAdFormat
import appcontext.ContextHolder
import app.model.AppItem as AppInfo
import banner.BannerLoader
import billing.BillingClientV8Wrapper
import billing.BillingClientWrapper
import billing.BillingInvocationHandler
import billing.ProductDetailsHandler
import billing.ProductType
import billing.PurchasesCallback
import billing.PurchasesResult
import billing.ReflectionUtils
import callbacks.BannerListener
import checks.Checks
import config.InitConfig
import debug.DebugLog
import events.EventSource
import app.listener.ResultListener
import levelplay.AdContainer
import ads.core.AdRequest2
import levelplay.AdWebView
import levelplay.AppListListener
import levelplay.BannerAdViewInternal
import levelplay.BannerViewFactory
import levelplay.CallbackTask
import levelplay.DurationEvent
import reporting.ErrorReporter
import levelplay.EventParam
import app.error.InitCallback
import ads.core.SdkInitCallback
import ads.core.SdkError
import levelplay.InitRequest
import levelplay.InitWorker
import levelplay.ItemCallbackTask
import levelplay.ListCallbackTask
import levelplay.LoadListener
import levelplay.MainThread
import levelplay.SdkInitializer
import levelplay.WebViewUtils
import listeners.ListenerHolder
import app.logging.ErrorInfo
import logging.SdkLog
import mediation.AdFormat
import mediation.MediationAdapter
import mediation.MediationManager
import mediation.MediationManagers
import payload.EventData
import registry.SdkRegistry
import runnables.SyncCallbackTask
import safety.CrashGuard
import sorting.LabelComparator
import surface.SurfaceSyncHelper
import surfacecompat.SurfaceCompat
import surfacesync.SyncGroups
import timing.Timeout
import transactions.Transactions
import views.AttachStateListener
import web.AdWebViewClient
import web.WebViewController
import webconfig.WebViewConfig
import ads.bridge.TaskRunner as AppListLoader

/**
 * A Runnable whose kind field selects the branch in run, while first, second and third are
 * positional arguments whose meaning depends on kind. Any kind outside 0 to 22 falls through to
 * the surface synchronization branch at the end.
 */
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : Runnable {
    /**
     * Dispatches on kind and casts the three arguments for that branch. No value is returned; each
     * branch works only through side effects and callbacks.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 hands a picked file to the callback, using the icon task only to reach
                // its activity.
                val iconTask = first as IconBitmapCallback
                val callback = second as ResultListener
                val file = third as File
                val activity = iconTask.activity
                // The file is not delivered once the picking activity's UI is gone.
                if (!activity.isUiUnavailable()) {
                    callback.onResult(file)
                }
            }
            // Kinds 1 and 2 run the same steps: they hide the progress bar, show the image, and
            // clear the activity's pending pack.
            1 -> {
                val iconAdapter = first as IconStoreAdapter
                val progressBar = second as ProgressBar
                val imageView = third as ImageView
                // Clearing selectedPack marks that no pack import is pending for the activity.
                progressBar.visibility = View.GONE

                imageView.visibility = View.VISIBLE
                iconAdapter.activity.pendingPack = null
            }
            // Same steps as kind 1.
            2 -> {
                val iconAdapter = first as IconStoreAdapter
                val progressBar = second as ProgressBar
                val imageView = third as ImageView
                progressBar.visibility = View.GONE

                imageView.visibility = View.VISIBLE
                iconAdapter.activity.pendingPack = null
            }
            3 -> {
                val context = first as Context
                val adRequest = second as InitRequest
                val listener = third as SdkInitCallback
                // Kind 3 filters the request down to formats that still need initialization. The
                // filtering runs under the manager's lock, so the initialized checks and the
                // requested flags change together relative to other code that locks the manager.
                val manager = MediationManagers.instance
                // Takes a snapshot of the requested formats before the request's list is cleared
                // and refilled below.
                val requestedFormats = adRequest.adFormats.toTypedArray()
                val verifiedCreativesCopy = synchronized(manager) {
                    val formats = ArrayList<AdFormat>()
                    for (format in requestedFormats) {
                        // For example, a request of INTERSTITIAL and BANNER with only interstitial
                        // already initialized reports INTERSTITIAL at once, sets bannerRequested,
                        // and leaves just BANNER in the list.
                        if (format == AdFormat.INTERSTITIAL) {
                            if (manager.interstitialInitialized) {
                                manager.onFormatInitialized(format)
                            } else {
                                manager.interstitialRequested = true
                                // A format listed twice in the request is kept only once.
                                if (!formats.contains(format)) {
                                    formats.add(format)
                                }
                            }
                        }
                        if (format == AdFormat.REWARDED_VIDEO) {
                            if (manager.rewardedVideoInitialized) {
                                manager.onFormatInitialized(format)
                            } else {
                                manager.rewardedVideoRequested = true
                                if (!formats.contains(format)) {
                                    formats.add(format)
                                }
                            }
                        }
                        if (format == AdFormat.BANNER) {
                            if (manager.bannerInitialized) {
                                manager.onFormatInitialized(format)
                            } else {
                                manager.bannerRequested = true
                                if (!formats.contains(format)) {
                                    formats.add(format)
                                }
                            }
                        }
                    }

                    // Only an Activity context is stored in MediationManager; other contexts skip
                    // this step.
                    if (context is Activity) {
                        MediationManager.setActivity(context)
                    }

                    val registry = SdkRegistry.getInstance()
                    val ctx = context.applicationContext
                    // The application context is written to the registry's holder only when it is
                    // non-null.
                    if (ctx != null) {
                        (registry.holder as ContextHolder).appContext = ctx
                    }
                    formats
                }
                // Only the formats that still need initialization are kept in the request
                adRequest.adFormats.clear()
                adRequest.adFormats.addAll(verifiedCreativesCopy)
                SdkRegistry(23)
                // The worker thread is started and never joined before initialize is called.
                Thread(InitWorker()).start()
                // This call runs even when every format was already initialized and the request's
                // list is empty.
                SdkInitializer.instance.initialize(context, adRequest, listener)
            }
            4 -> {
                // Kind 4 converts the public init config into an internal request. It does not
                // initialize here; it hands that work to kind 3.
                val config = first as InitConfig
                val context = second as Context
                val listener = third as InitCallback
                val state = n2_2(6)
                // appKey must be a non-null String, otherwise the cast throws before any request
                // is built.
                val identifier = config.appKey as String
                val creativesList = config.adFormats as List<PublicAdFormat>

                val creatives = ArrayList<AdFormat>()
                // Public REWARDED maps to internal REWARDED_VIDEO, and BANNER and INTERSTITIAL map
                // by name. The when covers all three public formats.
                for (format in creativesList) {
                    creatives.add(
                        when (format) {
                            PublicAdFormat.BANNER -> AdFormat.BANNER
                            PublicAdFormat.INTERSTITIAL -> AdFormat.INTERSTITIAL
                            PublicAdFormat.REWARDED -> AdFormat.REWARDED_VIDEO
                        }
                    )
                }

                val request = InitRequest(identifier, null, creatives.toTypedArray().toMutableList())
                val initListener = SdkInitCallback(1, context, state, listener)
                // Filtering and initialization run later as kind 3 on the initializer's executor,
                // not on the current thread.
                SdkInitializer.executor.runTask(DispatchTask(3, context, request, initListener))
            }
            5 -> {
                // Kind 5 only logs the first argument. The error code it reports comes from the
                // third argument.
                val response = first as SdkError
                val listener = second as InitCallback
                val error = third as SdkError

                SdkLog.CALLBACK.info("InitListener.onInitFailed() error " + response)

                val httpResponseCode = error.errorCode
                var errorCode: ErrorInfo? = null
                // For example, 2070 or 2110 becomes 7003, 2080 or 2100 becomes 7004, and 2090
                // becomes 7002. Any other code, such as 1234, becomes 510 with the incoming
                // error's own message.
                when (httpResponseCode) {
                    2070, 2110 -> {
                        errorCode = ErrorInfo(7003, "Initialization failed due to HTTP request failure.")
                    }

                    2080, 2100 -> {
                        errorCode = ErrorInfo(7004, "Initialization failed due to invalid response.")
                    }

                    2090 -> {
                        errorCode = ErrorInfo(7002, "Initialization failed due to decryption failure.")
                    }

                    else -> {
                        errorCode = ErrorInfo(510, error.errorMessage)
                    }
                }

                listener.onInitFailed(errorCode)
            }
            6 -> {
                // Kind 6 forwards the event when the holder has a listener. A null listener drops
                // the event without any error.
                val requestBase64 = first as ListenerHolder
                val networkListener = second as EventSource
                val postData = third as EventData
                (requestBase64.listener as LoadListener?)?.onEvent(networkListener, postData)
            }
            7 -> {
                val adapter = first as BannerLoader
                val loadListener = second as AdRequest2
                val postData = third as AdContainer
                // The finished flag lets only the first success take effect. Later runs for the
                // same loader do nothing.
                if (!adapter.finished) {
                    adapter.finished = true
                    // The timeout is cancelled when present, so it cannot act on a banner that has
                    // already loaded.
                    val ad_log = adapter.timeout as Timeout?
                    ad_log?.cancel()
                    val diff = n2_2.a(adapter.taskStartedTime as n2_2)
                    // Builds a one-element event list from the elapsed value computed just above.
                    val networkCall = arrayListOf<EventParam>(DurationEvent(diff))
                    nc_2(networkCall, 202).b(adapter.eventContext as com.facebook.internal.l0_2)
                    (adapter.auctionDataReporter as u80?)?.o("onBannerLoadSuccess")
                    val viewFactory = adapter.viewFactory as BannerViewFactory
                    // Unlike the safe call on the previous line, a null reporter here throws
                    // NullPointerException and no banner is built.
                    val reporter = adapter.auctionDataReporter!! as u80
                    val bannerData = BannerAdViewInternal(
                        loadListener,
                        postData,
                        reporter,
                        viewFactory.eventContext as com.facebook.internal.l0_2
                    )
                    // The banner view uses the container's context. The view holds bannerData
                    // strongly, while bannerData refers back to the view only through a weak
                    // reference.
                    val view = BannerAdView(bannerData.container.context)
                    view.b = bannerData
                    bannerData.bannerViewRef = WeakReference(view)
                    // Move the attach-state listener from the previous container to the new one
                    val containerRef = WeakReference<FrameLayout>(view)
                    val oldListener = bannerData.attachListener
                    // The old listener is removed from the previous container before it is
                    // replaced, so that container stops calling into bannerData.
                    if (oldListener != null) {
                        bannerData.containerRef.get()?.removeOnAttachStateChangeListener(oldListener)
                    }
                    bannerData.containerRef = containerRef
                    val attachListener = AttachStateListener(2, bannerData)
                    bannerData.attachListener = attachListener
                    containerRef.get()?.addOnAttachStateChangeListener(attachListener)
                    val bannerListener = adapter.bannerListener as BannerListener
                    // The load callback is posted to the main thread together with the new view,
                    // not called directly.
                    MainThread.instance.post(CallbackTask(29, view, bannerListener))
                }
            }
            8 -> {
                // Kind 8 builds and configures the controller's WebView. The latch is counted down
                // in finally, so a thread waiting on it is released whether creation succeeds or
                // throws.
                val net = first as WebViewController
                val context = second as Context
                val latch = third as CountDownLatch
                try {
                    val config = WebViewConfig(0.toByte(), 6)
                    // The new WebView is assigned before configuration starts, so if a later step
                    // throws, the controller keeps a partly configured view.
                    net.webView = AdWebView(context, config)
                    net.setupWebView(context, net.webView)
                    net.webView.setWebViewClient(AdWebViewClient(net, 0))
                    net.webView.setWebChromeClient(net.chromeClient)
                    WebViewUtils.configure(net.webView)
                    net.attachWebView(net.webView)
                    net.webView.setDownloadListener(net)
                } catch (e: Exception) {
                    // The error listener is optional. The failure is still logged and reported
                    // when no listener is set.
                    net.errorListener?.onError("Failed to create WebView on UI thread")
                    SdkLog.INTERNAL.error("Failed to create WebView on UI thread", e)
                    ErrorReporter.instance.report(e)
                } finally {
                    latch.countDown()
                }
            }
            9 -> {
                // Kind 9 passes its three arguments unchanged to a static helper of this manager
                // class. Kind 11 does the same for a second manager class.
                BaseViewabilityManager.a(
                    first as BaseViewabilityManager,
                    second as Application,
                    third as String
                )
            }
            10 -> {
                val activity = first as XicNavigationActivity
                val packageName = second as String
                val receiver = third as String
                // The target app is launched with the application context, not the activity
                // itself.
                activity.launchTargetApp(activity.applicationContext, packageName, receiver)
            }
            11 -> {
                com.smaato.sdk.ng.viewability.baseom.BaseViewabilityManager.a(
                    first as com.smaato.sdk.ng.viewability.baseom.BaseViewabilityManager,
                    second as Application,
                    third as String
                )
            }
            12 -> {
                // Kinds 12, 13, 14, 15 and 22 only cast their arguments and pass them to static
                // helpers, with no logic of their own.
                AnalyticsClient.b(
                    first as Sdk.SDKError.Reason,
                    second as String,
                    third as com.vungle.ads.internal.util.t_2
                )
            }
            13 -> {
                com.mbridge.msdk.config.component.common.util.d_2.c(first as String, second as String, third as String)
            }
            14 -> {
                com.vungle.ads.internal.downloader.i_2.a(
                    first as com.vungle.ads.internal.downloader.i_2,
                    second as com.vungle.ads.internal.downloader.l_2,
                    third as com.vungle.ads.internal.downloader.e_2
                )
            }
            15 -> {
                val atomicBoolean = second as AtomicBoolean
                val baseObject = third as com.mbridge.msdk.config.component.base.b_2
                InfoCpt.h(first as InfoCpt, atomicBoolean, baseObject)
            }
            16 -> {
                // Kind 16 queries product details through reflection. A proxy implements the
                // billing library's listener interface and routes its calls to
                // ProductDetailsHandler, which holds the product type and the runnable.
                val manager = first as BillingClientWrapper
                val handler = second as ProductType
                val runnable = third as Runnable

                // The class-level guard skips the whole query while it reports the class as
                // crashing.
                if (!CrashGuard.isCrashing(BillingClientWrapper::class.java)) {
                    try {
                        val loaderType = manager.listenerClass
                        val loadedInstance = Proxy.newProxyInstance(
                            loaderType.getClassLoader(),
                            arrayOf<Class<*>>(loaderType),
                            ProductDetailsHandler(manager, handler, runnable)
                        )
                        val configServices = manager.clientClass
                        val libraryVersion = manager.queryMethod
                        // Resolves the billing client under the instance-level guard. When the
                        // guard is active or the getter throws, null is passed as the receiver
                        // below.
                        val products = if (!CrashGuard.isCrashing(manager)) {
                            try {
                                manager.billingClient
                            } catch (th: Throwable) {
                                CrashGuard.handleThrowable(manager, th)
                                null
                            }
                        } else null

                        // Calls the query method on the client with the product type's value and
                        // the proxy listener as arguments.
                        ReflectionUtils.invoke(configServices, libraryVersion, products, handler.value, loadedInstance)
                    } catch (th2: Throwable) {
                        // Any failure in this branch is recorded under the class key, which is the
                        // same key checked at the top of the branch.
                        CrashGuard.handleThrowable(BillingClientWrapper::class.java, th2)
                    }
                }
            }
            17 -> {
                // Kind 17 queries purchases through reflection. It builds a params object step by
                // step: newBuilder, then setProductType with the type's value, then build.
                val manager = first as BillingClientV8Wrapper
                val handler = second as ProductType
                val listener = third as PurchasesCallback

                if (!CrashGuard.isCrashing(BillingClientV8Wrapper::class.java)) {
                    try {
                        val libraryVersion = manager.paramsBuilderClass
                        var subsStr: Any? = null

                        if (!CrashGuard.isCrashing(manager)) {
                            try {
                                val typeMethod = ReflectionUtils.invoke(manager.paramsClass, manager.newBuilderMethod, null)
                                // Each builder step runs only if the previous one returned
                                // non-null. A null at any step leaves the params null.
                                if (typeMethod != null) {
                                    val paramsMethod = ReflectionUtils.invoke(
                                        libraryVersion,
                                        manager.setProductTypeMethod,
                                        typeMethod,
                                        handler.value
                                    )
                                    if (paramsMethod != null) {
                                        subsStr = ReflectionUtils.invoke(libraryVersion, manager.buildMethod, paramsMethod)
                                    }
                                }
                            } catch (th: Throwable) {
                                CrashGuard.handleThrowable(manager, th)
                                subsStr = null
                            }
                        }

                        // Without params, the listener receives an immediate PurchasesResult for
                        // the product type and no query is made.
                        if (subsStr == null) {
                            Log.w("w8.w", "Failed to build GPBL 8 query purchases parameters")
                            listener.onResult(PurchasesResult(handler))
                        } else {
                            val loaderType = manager.listenerClass
                            // The proxy listener carries both the product type and the caller's
                            // listener, so the reflective callback can answer the original caller.
                            val loadedInstance = Proxy.newProxyInstance(
                                loaderType.classLoader,
                                arrayOf<Class<*>>(manager.listenerClass),
                                BillingInvocationHandler(manager, arrayOf<Any>(handler, listener), 3)
                            )
                            // As in kind 16, a guarded or failing client lookup passes null as the
                            // receiver of the reflective call.
                            val billingClient = if (!CrashGuard.isCrashing(manager)) {
                                try {
                                    manager.billingClient
                                } catch (th: Throwable) {
                                    CrashGuard.handleThrowable(manager, th)
                                    null
                                }
                            } else null
                            ReflectionUtils.invoke(
                                manager.clientClass,
                                manager.queryPurchasesMethod,
                                billingClient,
                                subsStr,
                                loadedInstance
                            )
                        }
                    } catch (th2: Throwable) {
                        CrashGuard.handleThrowable(BillingClientV8Wrapper::class.java, th2)
                    }
                }
            }
            18 -> {
                // Kinds 18 and 20 set the metadata on the adapter and then log the key and values
                // with the provider name.
                val adapter = first as MediationAdapter
                val key = second as String
                val values = third as ArrayList<String>

                adapter.setMetaData(key, values)
                DebugLog.log(adapter.providerName + "Adapter setMetaData key = " + key + ", values = " + values)
            }
            19 -> {
                // Kind 19 only logs the key and values. It does not call setMetaData.
                val adapter = first as LevelPlayBaseAdapter
                val key = second as String
                val values = third as ArrayList<*>

                DebugLog.log(adapter.javaClass.getSimpleName() + "Adapter setMetaData key = " + key + ", values = " + values)
            }
            20 -> {
                val adapter = first as MediationAdapter
                val key = second as String
                val values = third as MutableList<String>

                adapter.setMetaData(key, values)
                DebugLog.log(adapter.providerName + "Adapter setMetaData key = " + key + ", values = " + values)
            }
            21 -> {
                // Kind 21 lists every launcher activity. Each item is posted to the listener as
                // soon as it is built, and at the end a sorted list of all items is posted.
                val loader = first as AppListLoader
                val context = second as ResService
                val listener = third as AppListListener
                val post = loader.handler as Handler

                val comparator = LabelComparator()
                // The collator uses the default locale, so label order follows locale rules rather
                // than raw character codes.
                comparator.collator = Collator.getInstance()
                // A TreeSet keeps one entry per comparator-equal key. The final list can therefore
                // be shorter than the number of items posted one by one, if the comparator reports
                // two apps as equal.
                val sortedApps = TreeSet(comparator)
                val pm = context.packageManager
                // The query matches activities that have the MAIN action and the LAUNCHER
                // category.
                val intent = Intent("android.intent.action.MAIN", null)
                intent.addCategory("android.intent.category.LAUNCHER")
                intent.flags = Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)

                for (resolveInfo in pm.queryIntentActivities(intent, 0)) {
                    val ai: ActivityInfo = resolveInfo.activityInfo
                    val pm2 = context.packageManager
                    val data = AppInfo()
                    data.label = ai.loadLabel(pm2).toString()
                    data.packageName = ai.packageName
                    val appPath = ai.applicationInfo.sourceDir
                    data.activityName = ai.name
                    val drawable: Drawable = ai.loadIcon(pm2)
                    data.icon = drawable
                    // Starts a background task per app with the icon and the item. The task is not
                    // awaited before the item is added and posted.
                    Executors.newCachedThreadPool().execute(
                        androidx.room.n0(2, drawable, data)
                    )
                    sortedApps.add(data)
                    post.post(ItemCallbackTask(29, listener, data))

                    // Interruption is checked after each app. Thread.interrupted clears the flag,
                    // and on break the apps gathered so far are still posted as the final list.
                    if (Thread.interrupted()) {
                        break
                    }
                }

                // The set is copied before it is cleared, so the posted list does not depend on
                // the set.
                val callParams = ArrayList<AppInfo>(sortedApps)
                sortedApps.clear()
                post.post(ListCallbackTask(18, listener, callParams))
            }
            22 -> {
                com.vungle.ads.internal.load.k.a(
                    first as com.vungle.ads.internal.load.l_2,
                    second as n3_2,
                    third as com.vungle.ads.internal.network.o_2
                )
            }
            else -> {
                // The fallback branch synchronizes a surface update. It does nothing, not even run
                // the runnable, when the view has no root surface control.
                val self = first as SurfaceSyncHelper
                val config = second as SurfaceView
                val response = third as Runnable

                val rootSurfaceControl = config.getRootSurfaceControl()
                if (rootSurfaceControl != null) {
                    // A new sync group is stored on the helper, and the root surface control is
                    // added to it with a callback. The result of add is passed to
                    // Checks.checkState.
                    Checks.checkState(
                        SyncGroups.create().also { self.syncGroup = it }.add(rootSurfaceControl, SyncCallbackTask(3))
                    )
                    // The runnable runs after the root surface joins the group and before a
                    // transaction is queued to apply on the next draw.
                    response.run()
                    SurfaceCompat.applyTransactionOnDraw(rootSurfaceControl, Transactions.create())
                }
            }
        }
    }
}
