/*
 * Wraps one of many actions in a no-argument function, with kind choosing the action and target
 * and argument fixed at construction. Each branch casts both values to the types it needs, so a
 * kind paired with the wrong objects fails with ClassCastException. Several branches tear down a
 * registration: a shared network callback, a constraint listener, a content observer, lifecycle
 * callbacks, or a job with its channel. Others hand a result to a listener, build a name map, or
 * pass both values to a helper. Branches that only act return Unit; the rest return what they
 * compute.
 */
package app.work.constraints

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View

import androidx.room.y_2

import app.ads.LoadError
import app.ads.LoadedAd
import app.ads.TokenResult

import app.ads3.AdLoader
import app.ads3.TokenFetcher

import app.channels.BufferedChannel
import app.channels.ChannelHandle

import app.coroutines2.CoroutineJob

import app.lifecycle.ActivityLifecycleDispatcher

import app.serial.EnumKind
import app.serial.EnumSerialKind
import app.serial.internal.SerialSupport

import app.serial2.AlternateNames
import app.serial2.BaseModelBinding

import app.serialization.SerializationException

import app.unity.ContentChangeObserver

import app.work.Logger2

import app.work.constraints.controllers.BaseConstraintController
import app.work.constraints.controllers.ConstraintListener

import app.work.constraints.trackers.TrackerRunnable

import app.work.impl.Schedulers
import app.work.impl.WorkManagerImpl

import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.ads.Rewarded
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.callbacks.RewardedCallback
import com.chartboost.sdk.callbacks.StartCallback
import com.chartboost.sdk.events.StartError
import com.chartboost.sdk.impl.a8_2
import com.chartboost.sdk.impl.c0_2
import com.chartboost.sdk.impl.c1
import com.chartboost.sdk.impl.db_2
import com.chartboost.sdk.impl.jf_2
import com.chartboost.sdk.impl.ki_2
import com.chartboost.sdk.impl.m1_2
import com.chartboost.sdk.impl.qg_2
import com.chartboost.sdk.impl.s1_2
import com.chartboost.sdk.impl.uj_2
import com.chartboost.sdk.impl.yf_2
import com.chartboost.sdk.impl.zg
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.am_2
import com.inmobi.media.fl0
import com.inmobi.media.gl0
import com.inmobi.media.mn0
import com.inmobi.media.nn0
import com.inmobi.media.od_2
import com.inmobi.media.x_2
import com.unity3d.ads.UnityAdsError

import datastore.DataStoreFiles

import ads4.AppContextHolder

import kotlinx.serialization.internal.g0_2
import kotlinx.serialization.internal.t1_2

import java.util.UUID

class DispatchingTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?) : () -> Any? {

    private fun unregisterListener(): Any {
        val controller = target as BaseConstraintController
        val listener = argument as ConstraintListener
        val tracker = controller.tracker
        // Holding the tracker's lock makes the removal, the emptiness check and the stop one step,
        // so a listener added concurrently cannot slip in between them.
        synchronized(tracker.lock) {
            // the tracker stops once its last listener is gone
            if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                tracker.stopTracking()
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val request = target as com.appsflyer.c_2
                val connManager = argument as ConnectivityManager
                // All changes to the request set and the shared callback happen under one lock, so
                // register and unregister cannot interleave.
                synchronized(SharedNetworkCallback.lock) {
                    val requests = SharedNetworkCallback.requests
                    requests.remove(request)
                    // the shared callback is dropped with its last request
                    if (requests.isEmpty()) {
                        Logger2.get().debug(TAG, "NetworkRequestConstraintController unregister shared callback")
                        connManager.unregisterNetworkCallback(SharedNetworkCallback)
                        // The cached values are cleared together with the flag, so the object
                        // reads as unregistered with nothing cached.
                        SharedNetworkCallback.cachedCapabilities = null
                        SharedNetworkCallback.cachedState = null
                        SharedNetworkCallback.registered = false
                    }
                }
                Unit
            }
            1 -> unregisterListener()
            2 -> {
                val observer = argument as ContentChangeObserver
                val context = AppContextHolder.context
                // Without an application context or a content resolver, the observer is left
                // registered and no error is raised.
                if (context != null) {
                    val contentResolver = context.contentResolver
                    if (contentResolver != null) {
                        contentResolver.unregisterContentObserver(observer)
                    }
                }
                Unit
            }
            3 -> {
                // Returns a log line for the bundle: an empty bundle gives "{}", and otherwise
                // each key is passed through the y_2 transform and joined with ", " inside braces.
                val bundle = argument as Bundle
                val builder = StringBuilder("Ad revenue subscribed event (raw): ")
                var text = "<error serializing bundle>"
                try {
                    text = if (bundle.isEmpty()) {
                        "{}"
                    } else {
                        bundle.keySet().joinToString(
                            prefix = "{",
                            postfix = "}",
                            transform = y_2(13, bundle) as (String) -> CharSequence
                        )
                    }
                } catch (e: Throwable) {
                }
                builder.append(text).toString()
            }
            4 -> {
                val descriptor = target as EnumKind
                val json = argument as BaseModelBinding
                val map = LinkedHashMap<String, Int>()
                // The naming-strategy check runs before any element is read.
                SerialSupport.checkNamingStrategy(descriptor, json)
                val elementsCount = descriptor.elementsCount
                for (index in 0 until elementsCount) {
                    // An element with no AlternateNames, or with more than one, yields null here
                    // and adds no names.
                    val alternateNames = descriptor.getElementAnnotations(index)
                        .filterIsInstance<AlternateNames>()
                        .singleOrNull()
                    if (alternateNames != null) {
                        val names = alternateNames.names
                        if (names != null) {
                            for (name in names) {
                                val kindName = if (descriptor.kind == EnumSerialKind) "enum value" else "property"
                                // Names are global across elements: if element 0 lists "x" and
                                // element 2 lists "x", this throws and names both elements. The
                                // same name listed twice on one element also throws.
                                if (map.containsKey(name)) {
                                    throw SerializationException("The suggested name '" + name + "' for " + kindName + " "
                                            + descriptor.getElementName(index) + " is already one of the names for " + kindName + " "
                                            + descriptor.getElementName(map.getValue(name)) + " in " + descriptor)
                                }
                                map[name] = index
                            }
                        }
                    }
                }
                // Each alternate name maps to its element index, so element 1 with names ["a",
                // "b"] gives {a=1, b=1}; if no names are found, the shared empty map is returned.
                if (map.isEmpty()) emptyMap() else map
            }
            // This branch and the other one-line branches below only cast and forward; their
            // result is whatever the helper returns.
            5 -> InMobiBanner.a(target as InMobiBanner, argument as ByteArray)
            // Searches from index 0 and returns the first match, or null if there is none.
            6 -> (target as Regex).find(argument as CharSequence, 0)
            7 -> g0_2.a(target as g0_2, argument as String)
            8 -> t1_2.b(target as String, argument as t1_2)
            9 -> {
                val workManager = target as WorkManagerImpl
                val id = argument as UUID
                val database = workManager.workDatabase
                // The transaction finishes before rescheduling, so the schedulers read the
                // database only after the runnable's changes are committed.
                database.runInTransaction(TrackerRunnable(7, workManager, id))
                Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
                Unit
            }
            10 -> com.inmobi.media.c_2.a(target as com.inmobi.media.c_2, argument as od_2)
            11 -> gl0.a(target as View, argument as fl0)
            12 -> nn0.a(target as View, argument as mn0)
            13 -> com.inmobi.media.r_2.a(target as Context, argument as com.inmobi.media.l_2)
            14 -> x_2.b(target as am_2, argument as Context)
            15 -> {
                (target as Application).unregisterActivityLifecycleCallbacks(argument as ActivityLifecycleDispatcher)
                Unit
            }
            16 -> {
                val fetcher = target as TokenFetcher
                val result = argument as TokenResult
                val listener = fetcher.tokenListener
                if (listener != null) {
                    // The token value is cast to String, so a value of any other type throws
                    // instead of reaching the listener.
                    listener.onUnityAdsTokenReady(result.token.value as String)
                }
                Unit
            }
            17 -> {
                val loader = target as AdLoader
                val ad = argument as LoadedAd
                val listener = loader.loadListener
                // With no listener set, the loaded ad is dropped silently.
                if (listener != null) {
                    listener.onAdLoaded(ad)
                }
                Unit
            }
            18 -> {
                val loader = target as AdLoader
                val error = argument as LoadError
                val listener = loader.loadListener
                if (listener != null) {
                    // The error's code number and message are carried over, and "Internal error"
                    // is used when the message is null.
                    listener.onAdLoadFail(UnityAdsError(error.code.number, error.message ?: "Internal error"))
                }
                Unit
            }
            19 -> c1.a(target as a8_2, argument as c1)
            20 -> db_2.a(target as InterstitialCallback, argument as Interstitial)
            21 -> com.chartboost.sdk.impl.i_2.a(target as com.chartboost.sdk.impl.i_2, argument as c0_2)
            22 -> qg_2.a(target as RewardedCallback, argument as Rewarded)
            23 -> s1_2.a(target as s1_2, argument as jf_2)
            24 -> s1_2.a(target as Function1<*, *>, argument as s1_2)
            25 -> uj_2.a(target as Context, argument as uj_2)
            26 -> yf_2.a(target as m1_2, argument as ki_2)
            27 -> zg.a(target as StartCallback, argument as StartError)
            28 -> {
                val name = argument as String
                // Throws until the application context holder has been filled, so this branch must
                // not run before that setup.
                val context = AppContextHolder.context
                    ?: throw IllegalStateException("DataStore: ApplicationContext not initialized")
                DataStoreFiles.fileFor(context, name)
            }
            else -> {
                // Any kind outside 0 to 28, including negatives, ends up here.
                val job = target as CoroutineJob
                val channel = argument as ChannelHandle
                // The job is cancelled first and then the channel is closed, both with no cause.
                job.cancel(null)
                (channel as BufferedChannel).close(null)
                Unit
            }
        }
    }
}
