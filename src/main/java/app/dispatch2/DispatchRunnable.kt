/*
 * Packs up to four untyped arguments with an integer selector, so a deferred action can be handed
 * to any executor as a plain Runnable. When run() executes, it casts the arguments back and
 * invokes the matching action. The secondary constructors fix the selector for some signatures and
 * reorder their parameters into the slots first, second, third and fourth, so each branch must
 * read the slots in the layout its constructor produced. Most branches forward to a static method.
 * The larger ones run an app-event prediction, reschedule work, schedule a transport event,
 * perform an SDK init request with a cached fallback, query billing through reflective proxies,
 * and persist user metadata. A mismatched selector and argument set shows up only as a
 * ClassCastException inside run().
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView

import androidx.work.impl.WorkDatabase

import billing.BillingClientWrapper
import billing.BillingUtils
import billing.ListenerProxyHandler
import billing.ProductClientWrapper
import billing.ProductType

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.d2_2
import com.applovin.impl.e2_2
import com.applovin.impl.f1_2
import com.applovin.impl.j_2
import com.applovin.impl.k0_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.n2_2
import com.applovin.impl.r1_2
import com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.t2
import com.applovin.sdk.AppLovinAd
import com.appsflyer.internal.AFd1xSDK
import com.appsflyer.internal.AFj1qSDK
import com.appsflyer.sdk_base.referrer.ReferrerProp
import com.chartboost.sdk.ads.Ad
import com.facebook.internal.j0_2
import com.facebook.p_2
import com.google.android.gms.internal.ads.u80
import com.google.android.gms.internal.ads.zh0
import com.google.android.ump.FormError
import com.inmobi.media.cp_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.mbridge.msdk.config.component.load.LoadCpt
import com.mbridge.msdk.config.component.wei.WeiCpt
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.vungle.ads.internal.u2_2

import common.CommonUtils

import ads.core.AdLogging
import ads.core.DelegateHolder
import ads.core.DeviceMemory
import ads.core.FailureResult
import core.HttpClient
import core.HttpFailure
import core.HttpSuccess
import core.InitEvent
import ads.core.IntegrationHelper
import core.KeyProvider
import ads.core.LoadSource
import ads.core.MediationUtils
import ads.core.ProductDetailsHolder
import ads.core.SdkError
import ads.core.SdkInitCallback
import ads.core.SdkInitRequest
import ads.core.SdkInitResult
import core.SdkInitTask
import core.ServiceProvider
import ads.core.SuccessResult
import ads.core.TimestampJsonObject

import crashshield.SafeCallGuard

import device.DeviceInfo
import device.ResponseCache

import events.EventData

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Proxy
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicMarkableReference

import logging.LoggerManager
import logging.SdkLog

import metadata.UserMetadata

import metadatastore.MetaDataStore

import ml.ModelManager
import ml.ModelTask

import org.json.JSONException
import org.json.JSONObject

import persistence.EventStore

import runtime.InitListener

import scheduling.DefaultScheduler

import tracking.UserSession

import transport.EventInternal
import transport.TransportContext

import transportapi.TransportScheduleCallback

import transportbackend.DecoratingBackend

import work.DeferredTask
import work.Progress

import workimpl.Scheduler
import workimpl.Schedulers

import workmodel.WorkSpecId

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * with up to four captured arguments.
 */
class DispatchRunnable private constructor(val kind: Int, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) : Runnable {

    /**
     * Every selector outside 0 through 27, negative values included, falls into the else branch,
     * so an unknown kind is not rejected up front.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val appSettingsFetchResponse = third as JSONObject
                val buttonText = second as String
                val gifHolder = fourth as GifHolder
                val eventName = first as String
                // When the guard has blocked GifHolder, the whole prediction is skipped; the
                // billing branches below use the same check, then try, then report-to-guard
                // pattern.
                if (SafeCallGuard.isBlocked(GifHolder::class.java)) {
                    return
                }
                try {
                    // The inner catch silently swallows ordinary exceptions, so only Errors and
                    // other non-Exception throwables reach the guard's handler.
                    try {
                        val appName = j0_2.m(p_2.a()).lowercase(Locale.getDefault())
                        // A null feature vector ends the task quietly, without recording any
                        // prediction.
                        val featuresArray = FeatureExtractor.getDenseFeatures(appName, appSettingsFetchResponse) ?: return
                        val normalizedTextValue = FeatureExtractor.getTextFeature(buttonText, gifHolder.activityName, appName)
                        // The model gets one-row batches, a single dense vector and a single text
                        // feature, so only index 0 of the result is read; a null result ends the
                        // task.
                        val predictedEvents = ModelManager.predict(ModelTask.MTML_APP_EVENT_PREDICTION, arrayOf(featuresArray), arrayOf(normalizedTextValue)) ?: return
                        val predictedEvent = predictedEvents[0]
                        // Every prediction, including "other", is recorded under the event name
                        // before the filter below, which processes only labels other than "other".
                        PredictionHistory.addPrediction(eventName, predictedEvent)
                        if (predictedEvent != "other") {
                            FeatureExtractor.processPredictedResult(predictedEvent, buttonText, featuresArray)
                        }
                    } catch (ignored: Exception) {
                    }
                } catch (throwable: Throwable) {
                    SafeCallGuard.handleThrowable(GifHolder::class.java, throwable)
                }
                return
            }
            1 -> {
                // Selector 1 comes from its dedicated constructor, which stores the JSONObject in
                // third and the d2_2 in fourth, hence the swapped order in this call.
                e2_2.b(first as e2_2, second as String, fourth as d2_2, third as JSONObject)
                return
            }
            2 -> {
                // Selectors 2 through 11 have no dedicated constructor and can only be built
                // through the two generic five-argument constructors, both of which place their
                // first parameter, the receiver here, in third.
                f1_2.c(third as f1_2, second as com.applovin.impl.adview.a_2, first as Activity, fourth as Uri)
                return
            }
            3 -> {
                f1_2.d(third as f1_2, second as AppLovinNativeAdImpl, first as Activity, fourth as Uri)
                return
            }
            4 -> {
                j_2.a(third as j_2, fourth as j_2.b_2, second as String, first as String)
                return
            }
            5 -> {
                MaxFullscreenAdImpl.p(third as MaxFullscreenAdImpl, second as Activity, first as Context, fourth as com.applovin.impl.i_2)
                return
            }
            6 -> {
                MaxFullscreenAdImpl.d(third as MaxFullscreenAdImpl, second as String, first as String, fourth as Activity)
                return
            }
            7 -> {
                n2_2.c(third as n2_2, first as Activity, fourth as AppLovinFullscreenAdViewObserver, second as ViewGroup)
                return
            }
            8 -> {
                val cmpService = third as com.applovin.impl.privacy.cmp.a_2
                val formError = second as FormError
                com.applovin.impl.privacy.cmp.a_2.d(first as k0_2, fourth as com.applovin.impl.privacy.cmp.a_2.a_3, cmpService, formError)
                return
            }
            9 -> {
                r1_2.e(third as r1_2, second as String, first as String, fourth as Throwable)
                return
            }
            10 -> {
                EventServiceImpl.b(third as EventServiceImpl, second as String, first as Map<*, *>, fourth as Map<*, *>)
                return
            }
            11 -> {
                com.applovin.impl.sdk.c_2.b(third as com.applovin.impl.sdk.c_2, second as File, first as com.applovin.impl.sdk.c_2.c_3, fourth as com.applovin.impl.sdk.c_2.a_2)
                return
            }
            12 -> {
                // Selector 12 matches the (String, k, ImageView, Uri) constructor, which puts the
                // ImageView in first and the String in second.
                ImageViewUtils.d(second as String, third as k, first as ImageView, fourth as Uri)
                return
            }
            13 -> {
                t2.C(third as AppLovinAdViewEventListener, second as AppLovinAd, first as AppLovinAdView, fourth as AppLovinAdViewDisplayErrorCode)
                return
            }
            14 -> {
                val afD1Receiver = third as AFj1qSDK
                val context = second as Context
                val referrerProp = first as ReferrerProp
                val callback = fourth as AFd1xSDK
                AFj1qSDK.b(afD1Receiver, context, referrerProp, callback)
                return
            }
            15 -> {
                LoadCpt.g(third as LoadCpt, second as String, first as com.mbridge.msdk.config.component.load.model.a_2, fourth as com.mbridge.msdk.config.component.base.b_2)
                return
            }
            16 -> {
                WeiCpt.j(third as WeiCpt, second as com.mbridge.msdk.config.component.wei.model.a_2, first as ComponentWebView, fourth as com.mbridge.msdk.config.component.base.b_2)
                return
            }
            17 -> {
                val schedulers = third as List<Scheduler>
                val workSpecId = second as WorkSpecId
                val progress = first as Progress
                val workDatabase = fourth as WorkDatabase
                // The order is cancel-all, then schedule: each scheduler in the list first cancels
                // by the spec's id, and only then is the same list passed to the single schedule
                // call with the progress and database.
                val it: Iterator<Scheduler> = schedulers.iterator()
                while (it.hasNext()) {
                    it.next().cancel(workSpecId.id)
                }
                Schedulers.schedule(progress, workDatabase, schedulers)
                return
            }
            18 -> {
                val scheduler = third as DefaultScheduler
                val transportContext = second as TransportContext
                // The context's backend name is the registry key; an unregistered name is reported
                // to the callback as an IllegalArgumentException instead of being thrown.
                val transportName = transportContext.backendName
                val transport = first as TransportScheduleCallback
                val event = fourth as EventInternal
                val logger = DefaultScheduler.LOGGER
                try {
                    val transportFactory = scheduler.backendRegistry.get(transportName)
                    if (transportFactory == null) {
                        val message = "Transport backend '$transportName' is not registered"
                        logger.warning(message)
                        transport.onSchedule(IllegalArgumentException(message))
                        return
                    }
                    // The registry entry is cast to DecoratingBackend, and its decorated copy of
                    // the event, not the raw event, is what gets stored.
                    val backend = transportFactory as DecoratingBackend
                    val newEvent = backend.decorate(event)
                    val executor = scheduler.guard
                    // The DeferredTask with selector 7 carries the scheduler, the context and the
                    // decorated event into the store's critical section; the callback gets null
                    // only after that section returns.
                    val emptyResult = DeferredTask(7, scheduler, transportContext, newEvent)
                    (executor as EventStore).runCriticalSection(emptyResult)
                    transport.onSchedule(null)
                    return
                } catch (e: Exception) {
                    // Any exception from lookup, decoration or the critical section is logged and
                    // passed to the callback, so every path ends by calling onSchedule.
                    logger.warning("Error scheduling event " + e.message)
                    transport.onSchedule(e)
                    return
                }
            }
            19 -> {
                cp_2.a(third as cp_2, second as String, first as String, fourth as String)
                return
            }
            20 -> {
                // Selector 20's constructor keeps declaration order, so the slots are read here
                // without reordering.
                InMobiSdk.a(first as Context, second as String, third as JSONObject, fourth as SdkInitializationListener)
                return
            }
            21 -> {
                val initTask = third as SdkInitTask
                val context = second as Context
                val request = first as SdkInitRequest
                val callback = fourth as SdkInitCallback
                // The request start is stored on the task as epoch milliseconds before any network
                // work begins.
                initTask.requestStartTime = Date().time
                val tools = initTask.tools
                var userId = request.userId
                // A null user id becomes an empty string only for the emptiness check below; the
                // session still receives the original, possibly null, request.userId.
                if (userId == null) {
                    userId = ""
                }
                // User id and app key go into the shared holder only when non-empty, while the
                // delegate cache is cleared on every init regardless.
                if (!TextUtils.isEmpty(userId)) {
                    ProductDetailsHolder.getInstance().put("userId", userId)
                }
                val appKey = request.appKey
                if (!TextUtils.isEmpty(appKey)) {
                    ProductDetailsHolder.getInstance().put("appKey", appKey)
                }
                (tools.userSession as UserSession).setUserId(request.userId)
                (DelegateHolder.getInstance().cache as ConcurrentHashMap<*, *>).clear()
                val internalLog = SdkLog.INTERNAL
                // Every path through the try and catch below assigns either a SuccessResult or a
                // FailureResult to result.
                var result: Any
                try {
                    var advertiserId: String = DeviceInfo.instance.getAdvertiserId(context)
                    if (TextUtils.isEmpty(advertiserId)) {
                        // no advertiser id available, fall back to a locally generated one
                        advertiserId = (tools.deviceMemory as DeviceMemory).getOrGenerateOnceUniqueIdentifier(context)
                        LoggerManager.getInstance().log(6, 1, "using custom identifier")
                    }
                    // The URL carries the app key, the user id and whichever identifier was chosen
                    // above; the body is built by MediationUtils independently of the request.
                    val initUrl = IntegrationHelper.buildInitUrl(context, request.appKey, request.userId, advertiserId, null, true, false)
                    val requestBody = MediationUtils.buildRequestBody().toString()
                    val httpResult = HttpClient.post(initUrl, requestBody)
                    if (httpResult is HttpFailure) {
                        internalLog.error("HTTP init request failed: " + httpResult.getMessage())
                        // Connection errors map to 2070 and every other HTTP failure maps to 2110;
                        // both keep the transport's message.
                        val errorCode = if (httpResult.isConnectionError()) 2070 else 2110
                        val errorMessage = httpResult.getMessage()
                        result = FailureResult(SdkError(errorCode, errorMessage))
                    } else {
                        // HttpFailure and HttpSuccess are the only accepted results; any other
                        // subtype throws NoWhenBranchMatchedException, which the catch below turns
                        // into error 510.
                        if (httpResult !is HttpSuccess) {
                            throw NoWhenBranchMatchedException()
                        }
                        val responseText = httpResult.body
                        internalLog.verbose("encrypt")
                        // A malformed body throws JSONException here, which the catch reports as
                        // 2080 "serverResponseIsNotValid".
                        val responseJson = JSONObject(responseText)
                        val encryptedResponse = responseJson.optString("response")
                        // A missing or empty "response" field fails with 2100, and decryption is
                        // never attempted.
                        if (TextUtils.isEmpty(encryptedResponse)) {
                            internalLog.error("encryptedResponse is empty - return null")
                            result = FailureResult(SdkError(2100, "noResponseKey"))
                        } else {
                            // The "compression" flag defaults to false, which selects plain
                            // decryption; when it is true the payload is also decompressed. Both
                            // paths use the same key.
                            val compressed = responseJson.optBoolean("compression", false)
                            val decryptedResponse: String = if (compressed) {
                                IntegrationHelper.decompressAndDecrypt(KeyProvider.instance.getKey(), encryptedResponse)
                            } else {
                                IntegrationHelper.decrypt(KeyProvider.instance.getKey(), encryptedResponse)
                            }
                            // An empty decrypted result notifies ResponseCache before failing with
                            // 2090.
                            if (TextUtils.isEmpty(decryptedResponse)) {
                                internalLog.error("encoded response invalid - return null")
                                ResponseCache.onDecryptionFailed()
                                result = FailureResult(SdkError(2090, "decryptionFailed"))
                            } else {
                                // The parsed object is tagged as loaded from the server.
                                val serverResponse = zh0(context, request.appKey, request.userId, decryptedResponse)
                                serverResponse.k = LoadSource.SERVER
                                // When u() returns false, the error text is taken from j only if j
                                // is a non-null JSONObject containing "error"; otherwise "Unknown"
                                // is used, always under code 2080.
                                if (!serverResponse.u()) {
                                    internalLog.error("response invalid - return null")
                                    val responseObject = serverResponse.j as JSONObject?
                                    val serverError = if (responseObject != null && responseObject.has("error")) {
                                        (serverResponse.j as JSONObject).optString("error")
                                    } else {
                                        null
                                    }
                                    result = FailureResult(SdkError(2080, serverError ?: "Unknown"))
                                } else {
                                    // When u() returns true, the response object is wrapped in u80
                                    // and becomes the success payload.
                                    result = SuccessResult(u80(serverResponse))
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Any exception in the request path is logged both to AdLogging and to the
                    // internal log; JSONException maps to 2080 and everything else to 510.
                    AdLogging.instance.logException(e)
                    internalLog.error("exception = $e")
                    val error = if (e is JSONException) SdkError(2080, "serverResponseIsNotValid") else SdkError(510, "internal error")
                    result = FailureResult(error)
                }
                // Every failure, whatever its code, tries the response cached for this app key. A
                // cached entry is used only if it is non-null and its u() returns true; it then
                // replaces the failure entirely, dropping the original error and reporting an
                // InitEvent.
                if (result is FailureResult) {
                    LoggerManager.getInstance().log(6, 0, "Null or invalid response. Trying to get cached response")
                    val cachedResponse = ResponseCache.getCachedResponse(context, request.appKey)
                    if (cachedResponse != null && cachedResponse.u()) {
                        val response = u80(cachedResponse)
                        val cachedResult = SuccessResult(response)
                        val requestDescription = com.facebook.appevents.m_2.i(request.appKey, request.userId)
                        LoggerManager.getInstance().log(6, 1, "$requestDescription: $response")
                        val eventData = EventData.createEventData(1, false, false)
                        ServiceProvider.getInstance().getEventReporter().report(InitEvent(140, eventData))
                        result = cachedResult
                    }
                }
                // The callback receives exactly one of onSuccess or onFailure; this type check
                // sits outside the try, so a throw here is not converted into an SdkError.
                if (result is SuccessResult) {
                    callback.onSuccess(SdkInitResult(result.response))
                } else {
                    if (result !is FailureResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    callback.onFailure(result.error)
                }
                return
            }
            22 -> {
                // Selector 22 arrives through a generic constructor, which places the Ad receiver
                // in third.
                com.chartboost.sdk.impl.d_2.a(third as Ad, fourth as com.chartboost.sdk.impl.d_2, second as String, first as String)
                return
            }
            23 -> {
                // Selector 23's constructor stores the Context in first, the app id in second, the
                // u2_2 listener in third and the InitListener in fourth.
                u2_2.a(third as u2_2, first as Context, second as String, fourth as InitListener)
                return
            }
            24 -> {
                val billingWrapper = third as BillingClientWrapper
                val proxyInterface = billingWrapper.listenerClass
                val runnable = second as Runnable
                val fragmentSpec = first as ProductType
                val videoRequests = fourth as ArrayList<*>
                if (SafeCallGuard.isBlocked(BillingClientWrapper::class.java)) {
                    return
                }
                try {
                    // A dynamic proxy implementing the wrapper's listener interface routes its
                    // callbacks to a ListenerProxyHandler that holds the wrapper and the runnable.
                    val dSPRequestHandler: Any = Proxy.newProxyInstance(proxyInterface.classLoader, arrayOf(proxyInterface), ListenerProxyHandler(billingWrapper, runnable))
                    val queryParams = billingWrapper.paramsFactory.create(fragmentSpec, videoRequests)
                    // The query method is invoked reflectively on the client class. The client
                    // instance passed is null when the guard has blocked this wrapper or when
                    // reading it throws; that throwable goes to the guard rather than aborting the
                    // call.
                    BillingUtils.invokeMethod(billingWrapper.clientClass, billingWrapper.queryMethod, if (SafeCallGuard.isBlocked(billingWrapper)) {
                        null
                    } else {
                        try {
                            billingWrapper.client
                        } catch (throwable: Throwable) {
                            SafeCallGuard.handleThrowable(billingWrapper, throwable)
                            null
                        }
                    }, queryParams, dSPRequestHandler)
                } catch (throwable: Throwable) {
                    SafeCallGuard.handleThrowable(BillingClientWrapper::class.java, throwable)
                }
                return
            }
            25 -> {
                val productWrapper = third as ProductClientWrapper
                val proxyInterface2 = productWrapper.listenerClass
                val runnable2 = second as Runnable
                val fragmentSpec2 = first as ProductType
                val videoRequests2 = fourth as ArrayList<*>
                if (SafeCallGuard.isBlocked(ProductClientWrapper::class.java)) {
                    return
                }
                try {
                    val classLoader = proxyInterface2.classLoader
                    val interfaces = arrayOf(proxyInterface2)
                    val handlerArguments = arrayOf<Any?>(runnable2)
                    // Unlike the billing branch, the handler here gets the wrapper, the runnable
                    // wrapped in a one-element array, and the integer 1.
                    val dSPRequestHandler2 = Proxy.newProxyInstance(classLoader, interfaces, ListenerProxyHandler(productWrapper, handlerArguments, 1))
                    val queryParams = productWrapper.createQueryParams(fragmentSpec2, videoRequests2)
                    // A null parameter object skips the query, so the proxy is created but never
                    // passed anywhere.
                    if (queryParams != null) {
                        BillingUtils.invokeMethod(productWrapper.clientClass, productWrapper.queryMethod, productWrapper.getClient(), queryParams, dSPRequestHandler2)
                    }
                } catch (throwable: Throwable) {
                    SafeCallGuard.handleThrowable(ProductClientWrapper::class.java, throwable)
                }
                return
            }
            26 -> {
                val userMetadata = third as UserMetadata
                val sessionId = second as String
                val map = first as Map<*, *>
                val collection = fourth as List<*>
                val metaDataStore = userMetadata.metaDataStore as MetaDataStore
                val atomicMarkableReference = userMetadata.userId as AtomicMarkableReference<*>
                // The user-data file is written only when the marked reference holds a non-null
                // id; key data and rollout state below are written independently of that.
                if (atomicMarkableReference.reference as String? != null) {
                    val userId = atomicMarkableReference.reference as String
                    val userDataFile = metaDataStore.fileStore.getSessionFile(sessionId, "user-data")
                    var bufferedWriter: BufferedWriter? = null
                    try {
                        try {
                            // The file receives one JSON object with only the userId, in the
                            // store's charset; FileOutputStream without append replaces any
                            // earlier contents of the session's user-data file.
                            val jsonObject = TimestampJsonObject()
                            jsonObject.put("userId", userId)
                            val json = jsonObject.toString()
                            bufferedWriter = BufferedWriter(OutputStreamWriter(FileOutputStream(userDataFile), MetaDataStore.CHARSET))
                            bufferedWriter.write(json)
                            bufferedWriter.flush()
                            // The writer is closed on success, on Exception and on any other
                            // Throwable; only Exceptions are absorbed with a warning, while other
                            // throwables are rethrown after closing.
                            CommonUtils.closeOrLog(bufferedWriter, "Failed to close user metadata file.")
                        } catch (e: Exception) {
                            Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
                            CommonUtils.closeOrLog(bufferedWriter, "Failed to close user metadata file.")
                        }
                    } catch (throwable: Throwable) {
                        CommonUtils.closeOrLog(bufferedWriter, "Failed to close user metadata file.")
                        throw throwable
                    }
                }
                // Empty maps and lists are skipped, so the store is only asked to write key data
                // or rollout state when there is something to write.
                if (!map.isEmpty()) {
                    metaDataStore.writeKeyData(sessionId, map, false)
                }
                if (!collection.isEmpty()) {
                    metaDataStore.writeRolloutState(sessionId, collection)
                }
                return
            }
            27 -> {
                // Selector 27 and the else branch call two different c_2.a overloads, told apart
                // only by argument types and slot order.
                com.vungle.ads.internal.load.c_2.a(third as File, second as com.vungle.ads.internal.load.c_2, first as com.vungle.ads.internal.downloader.l_2, fourth as com.vungle.ads.internal.load.i_2)
                return
            }
            else -> {
                // Any kind not matched above ends here and fails on these casts unless the slots
                // hold exactly these types.
                com.vungle.ads.internal.load.c_2.a(third as com.vungle.ads.internal.downloader.l_2, second as com.vungle.ads.internal.load.i_2, first as com.vungle.ads.internal.load.c_2, fourth as com.vungle.ads.internal.downloader.c_2)
                return
            }
        }
    }

    /**
     * Keeps declaration order for selector 20: Context to first, String to second, JSONObject to
     * third, listener to fourth.
     */
    constructor(javaScriptBridge: Context?, a2: String?, configuration: JSONObject?, listener: SdkInitializationListener?) : this(20, javaScriptBridge, a2, configuration, listener)

    /**
     * Swaps the last two arguments so the JSONObject lands in third and the d2_2 in fourth,
     * matching the reads in selector 1.
     */
    constructor(dynamicFormCallback: e2_2?, html: String?, appLovinAdView: d2_2?, remoteError: JSONObject?) : this(1, dynamicFormCallback, html, remoteError, appLovinAdView)

    /**
     * Moves the Context to first and the u2_2 listener to third, the layout selector 23 reads.
     */
    constructor(listener: u2_2?, gladApi: Context?, appId: String?, callback: InitListener?) : this(23, gladApi, appId, listener, callback)

    /**
     * Generic form with the selector last: target goes to third, arg1 to second, arg2 to first and
     * arg3 to fourth; branches that read third as their receiver expect the target here.
     */
    constructor(target: Any?, arg1: Any?, arg2: Any?, arg3: Any?, kind: Int) : this(kind, arg2, arg1, target, arg3)

    /**
     * Second generic form with the same receiver-in-third layout: o1 to third, s1 to second, s2 to
     * first, o2 to fourth. For example, kind 9 passes the r1_2 as o1 and the Throwable as o2,
     * which branch 9 reads from third and fourth.
     */
    constructor(o1: Any?, o2: Any?, s1: String?, s2: String?, description: Int) : this(description, s2, s1, o1, o2)

    /**
     * Places the ImageView in first, the URL in second, the k in third and the Uri in fourth, the
     * layout selector 12 reads.
     */
    constructor(url: String?, listener: k?, javaScript: ImageView?, uri: Uri?) : this(12, javaScript, url, listener, uri)

    /**
     * Puts logMessage in first, read as the event name, and className in second, read as the
     * button text; safeJson goes to third and the GifHolder to fourth for selector 0.
     */
    constructor(safeJson: JSONObject?, className: String?, imageView: GifHolder?, logMessage: String?) : this(0, logMessage, className, safeJson, imageView)
}
