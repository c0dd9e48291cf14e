/*
 * Holds four untyped values and an integer selector, and on invoke casts those values to the types
 * the chosen branch needs and runs one of six actions. Branch 0 moves a work item to the
 * foreground under the tracker's lock and then sends a notify intent to SystemForegroundService.
 * Branch 1 builds an AdDataRequest, branches 2 and 3 report a show result or a show error to a
 * UnityAdListener, and the last two hand the values to static helpers. The values must be passed
 * in the order and with the types the selected branch casts them to, otherwise invoke fails with
 * ClassCastException.
 */
package app.ads.runtime

import android.content.Context
import android.content.Intent
import android.os.Build
import ads.config.AdObject
import ads.config.UnityAdListener
import ads.internal.ConfigRepository
import androidx.work.impl.foreground.SystemForegroundService
import app.ads3.AdConstants
import app.ads3.AndroidAdPlayerContext
import app.ads3.HandleInvocationsFromAdViewer
import app.adscope.AdScope
import app.campaign.AdDataRequest
import app.di.ServiceModule
import app.errors.UnexpectedStateException
import app.om.OmActivationFlag
import app.signature.ShowCompletion
import com.chartboost.sdk.impl.bh_2
import com.chartboost.sdk.impl.bi_2
import com.chartboost.sdk.impl.m1_2
import com.chartboost.sdk.impl.nk_2
import com.chartboost.sdk.impl.p8_2
import com.chartboost.sdk.impl.pk_2
import com.chartboost.sdk.impl.q1_2
import com.chartboost.sdk.impl.t7
import com.unity3d.ads.UnityAds
import compat.ServiceCompat
import tracing.ForegroundTracker
import tracing.WorkerWrapper
import work.ForegroundNotice
import work.Logger2
import work.foreground.ForegroundIntents
import work.model.WorkSpecDao
import work.util.WorkSpecMapper
import java.util.UUID

/**
 * The value fields carry no type of their own, and kind alone decides how each of them is cast;
 * any kind outside 0 through 4 takes the final branch.
 */
class LambdaTask(
    @JvmField val value1: Any?,
    @JvmField val value2: Any?,
    @JvmField val value3: Any?,
    @JvmField val value4: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Fixes kind at 1, so invoking the task builds an AdDataRequest from the three strings and the
     * AdObject in that order.
     */
    constructor(
        handler: HandleInvocationsFromAdViewer,
        value1: String,
        value2: String,
        value3: String,
        value4: AdObject,
    ) : this(value1, value2, value3, value4, 1)

    /**
     * Branch 0 yields null, branch 1 the new AdDataRequest, branches 2 and 3 Unit, and the last
     * two whatever their helper returns.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val updater = value1 as ForegroundUpdater
                val id = value2 as UUID
                val notice = value3 as ForegroundNotice
                val context = value4 as Context

                val workSpecId = id.toString()
                val spec = (updater.workSpecDao as WorkSpecDao).getWorkSpec(workSpecId)
                // A missing spec, or one whose state is already finished, means the worker has
                // completed, so no foreground move or notify intent is attempted.
                if (spec == null || spec.state.isFinished) {
                    throw IllegalStateException(
                        "Calls to setForegroundAsync() must complete before a " +
                            "ListenableWorker signals completion of work by returning an " +
                            "instance of Result.",
                    )
                }

                val tracker = updater.tracker as ForegroundTracker
                // The lock covers enqueuedWork, foregroundWork and wakeLock together, so moving an
                // entry between the maps and creating the wake lock look like one step to any
                // other holder of the lock.
                synchronized(tracker.lock) {
                    Logger2.get().info(
                        ForegroundTracker.TAG,
                        "Moving WorkSpec (" + workSpecId + ") to the foreground"
                    )
                    // Only work still listed as enqueued is moved. If the entry is gone, this
                    // block does nothing and only the notify intent below is sent.
                    val wrapper = tracker.enqueuedWork.remove(workSpecId) as WorkerWrapper?
                    if (wrapper != null) {
                        // One wake lock is created and acquired on first use; later moves reuse it
                        // while it is held.
                        if (tracker.wakeLock == null) {
                            val wakeLock = WakeLocks.newWakeLock(tracker.appContext)
                            tracker.wakeLock = wakeLock
                            wakeLock.acquire()
                        }
                        tracker.foregroundWork.put(workSpecId, wrapper)
                        val startIntent = ForegroundIntents.createStartForegroundIntent(
                            tracker.appContext,
                            WorkSpecMapper.toWorkSpecId(wrapper.workSpec),
                            notice
                        )
                        val appContext = tracker.appContext
                        // From API 26 the service is started through
                        // ServiceCompat.startForegroundService, and below that through a plain
                        // startService.
                        if (Build.VERSION.SDK_INT >= 26) {
                            ServiceCompat.startForegroundService(appContext, startIntent)
                        } else {
                            appContext.startService(startIntent)
                        }
                    }
                }

                // The notify intent is sent whether or not a wrapper was moved above, and it
                // carries the notification id, service type, notification and the spec's id and
                // generation as extras.
                val specId = WorkSpecMapper.toWorkSpecId(spec)
                val tag = ForegroundIntents.TAG
                val serviceIntent = Intent(context, SystemForegroundService::class.java)
                serviceIntent.action = "ACTION_NOTIFY"

                serviceIntent.putExtra("KEY_NOTIFICATION_ID", notice.notificationId)
                serviceIntent.putExtra(
                    "KEY_FOREGROUND_SERVICE_TYPE",
                    notice.foregroundServiceType
                )
                serviceIntent.putExtra("KEY_NOTIFICATION", notice.notification)

                serviceIntent.putExtra("KEY_WORKSPEC_ID", specId.workSpecId)
                serviceIntent.putExtra("KEY_GENERATION", specId.generation)
                context.startService(serviceIntent)
                null
            }

            1 -> {
                val adData = value1 as String
                val impressionConfig = value2 as String
                val adDataRefreshToken = value3 as String
                val adObject = value4 as AdObject
                // The player context and the OM activation flag come from the shared service
                // registry, looked up by class.
                val registry = ServiceModule.registry
                val playerContext =
                    registry.resolve("", AndroidAdPlayerContext::class) as AndroidAdPlayerContext
                val omActivationFlag =
                    registry.resolve("", OmActivationFlag::class) as OmActivationFlag
                AdDataRequest(
                    adData,
                    impressionConfig,
                    adDataRefreshToken,
                    playerContext,
                    adObject,
                    omActivationFlag,
                )
            }

            2 -> {
                val unityAdListener = value1 as UnityAdListener
                val placementId = value2 as String
                val rawValue = value3 as ShowCompletion
                // The fallback state is read from the native configuration held by the config
                // repository.
                val defaultState = ((value4 as AdConstants)
                    .configRepository as ConfigRepository)
                    .nativeConfiguration
                    .defaultShowCompletionState
                val unityShowCompletionState =
                    when (rawValue.ordinal) {
                        0 -> UnityAds.UnityAdsShowCompletionState.COMPLETED
                        1 -> UnityAds.UnityAdsShowCompletionState.SKIPPED
                        2 -> {
                            // Falls back to the configured default completion state
                            when (defaultState.ordinal) {
                                1 -> UnityAds.UnityAdsShowCompletionState.SKIPPED
                                2 -> UnityAds.UnityAdsShowCompletionState.COMPLETED
                                else -> UnityAds.UnityAdsShowCompletionState.COMPLETED
                            }
                        }

                        else -> throw UnexpectedStateException(0)
                    }
                unityAdListener.onComplete(placementId, unityShowCompletionState)
                Unit
            }

            3 -> {
                val unityAdListener = value1 as UnityAdListener
                val placementId = value2 as String
                val unityAdsShowError = value3 as UnityAds.UnityAdsShowError
                val message = value4 as String
                // The error enum and message reach the listener unchanged.
                unityAdListener.onError(
                    placementId,
                    unityAdsShowError,
                    message
                )
                Unit
            }

            4 -> {
                bh_2.a(value1 as m1_2, value2 as t7, value3 as bh_2, value4 as q1_2)
            }

            else -> {
                // Every kind not matched above, negative ones included, ends up here.
                pk_2.a(value1 as AdScope, value2 as nk_2, value3 as bi_2, value4 as p8_2)
            }
        }
}
