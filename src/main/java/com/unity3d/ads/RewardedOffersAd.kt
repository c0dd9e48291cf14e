/*
 * Wraps a loaded ad object as a rewarded-offers ad. The companion's load builds load options with
 * a fresh random object id and passes them to the legacy adapter, whose success callback
 * constructs the wrapper around the returned ad object. show stores the show configuration on the
 * ad object, picks an activity, translates internal show callbacks into the public listener and
 * launches the show on the registry's show scope. Expiry is forwarded through onAdExpired from a
 * collector started at construction. Both entry points first check the application context and
 * post a not-initialized error to the main looper when it is absent.
 */
package com.unity3d.ads

import android.content.Context
import app.ads.AdEventType
import ads.config.AdObject
import ads.config.LoadConfigurationInternal
import app.ads.ShowOptionsConfig
import ads.config.UnityAdListener
import app.di.DependencyContainer
import ads4.AppContext
import app.legacy.UnityAdsAdapter
import app.lifecycle2.ActivityTracker
import app.mediation.MediationSettings
import app.player.toAdEventFlow
import app.proto.PublicErrorCode
import app.services.AdConstants
import app.ads3.AdEventSink
import app.ads3.AdLoadListener
import app.ads3.MainThreadRunner
import app.threading.MainLooperRunner
import app.utils.toUUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.UUID

@UnityAdsExperimental
class RewardedOffersAd(
    private val adObject: AdObject,
    private val safeCallbackInvoke: MainThreadRunner,
) {

    /**
     * Read each time an expiry event arrives, so assigning it after construction still covers
     * later expiries; while null the event is dropped.
     */
    var onAdExpired: AdExpiredListener<RewardedOffersAd>? = null

    init {
        // Notify the expiry listener once the ad object reports it has expired
        adObject.bridge?.scope?.launch {
            adObject.state
                .filter { it == AdEventType.EXPIRED }
                .toAdEventFlow()
                .collect {
                    // Only EXPIRED states reach this point, and the callback is dispatched through
                    // safeCallbackInvoke rather than run on the collector's thread.
                    safeCallbackInvoke.runOnMain { onAdExpired?.onAdExpired(this@RewardedOffersAd) }
                }
        }
    }

    fun show(
        context: Context?,
        configuration: ShowConfiguration? = null,
        listener: RewardedOffersShowListener? = null,
    ) {
        // Without an application context no registry lookup is attempted; the failure is posted to
        // the main looper and nothing is stored on adObject.
        if (AppContext.application == null) {
            MainLooperRunner.runOnMain {
                listener?.onFailed(
                    this,
                    UnityAdsError(
                        PublicErrorCode.PUBLIC_ERROR_CODE_NOT_INITIALIZED.number,
                        getShowErrorMsg(PublicErrorCode.PUBLIC_ERROR_CODE_NOT_INITIALIZED),
                    ),
                )
            }
            return
        }

        (DependencyContainer.registry.resolve("show_scope", CoroutineScope::class) as CoroutineScope).launch {
            // With no configuration the custom reward string becomes null and extras an empty map.
            val showConfiguration = ShowOptionsConfig(configuration?.customRewardString, configuration?.extras ?: emptyMap())
            val loadOptions = UnityAdsShowOptions().apply {
                // The object id comes from the loaded ad object's own id, tying the show to that
                // load, unlike load which generates a new id.
                objectId = adObject.id.toUUID().toString()
                this.showConfiguration = showConfiguration
            }

            // Both values are written to adObject before the show is launched, so they are in
            // place when the show reads the object.
            adObject.showConfiguration = configuration
            adObject.customReward = configuration?.customRewardString

            val registry = DependencyContainer.registry
            val activityTracker = registry.resolve("", ActivityTracker::class) as ActivityTracker
            val adEventSink = registry.resolve("", AdEventSink::class) as AdEventSink
            val mediationSettings = registry.resolve("", MediationSettings::class) as MediationSettings

            val currentActivity = activityTracker.currentActivity
            // The tracker's current activity is read once and the same value is passed to
            // commitExtras and then to resolveEffectiveActivity.
            commitExtras(context, currentActivity, configuration)
            val activity = resolveEffectiveActivity(
                context,
                currentActivity,
                adObject,
                adEventSink,
                mediationSettings,
            )
            // Held weakly so adObject does not keep the activity alive; null when no activity was
            // resolved.
            adObject.activityRef = activity?.let { WeakReference(it) }

            val internalShowListener = object : UnityAdListener {
                override fun onClick(placementId: String) {
                    listener?.onClicked(this@RewardedOffersAd)
                }

                override fun onComplete(placementId: String, state: UnityAds.UnityAdsShowCompletionState) {
                    // As an expression over the enum this when must cover every completion state,
                    // so a new state would stop compilation here.
                    val finishState = when (state) {
                        UnityAds.UnityAdsShowCompletionState.COMPLETED -> ShowFinishState.COMPLETED
                        UnityAds.UnityAdsShowCompletionState.SKIPPED -> ShowFinishState.SKIPPED
                    }
                    listener?.onCompleted(this@RewardedOffersAd, finishState)
                }

                override fun onError(
                    placementId: String,
                    error: UnityAds.UnityAdsShowError,
                    message: String
                ) {
                    // For example TIMEOUT becomes PUBLIC_ERROR_CODE_TIMEOUT; any show error not
                    // listed falls back to PUBLIC_ERROR_CODE_SHOW_INTERNAL.
                    val errorCode: PublicErrorCode = when (error) {
                        UnityAds.UnityAdsShowError.TIMEOUT -> PublicErrorCode.PUBLIC_ERROR_CODE_TIMEOUT
                        UnityAds.UnityAdsShowError.EXPIRED -> PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_EXPIRED
                        UnityAds.UnityAdsShowError.ALREADY_SHOWING -> PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_ALREADY_SHOWN
                        else -> PublicErrorCode.PUBLIC_ERROR_CODE_SHOW_INTERNAL
                    }
                    listener?.onFailed(
                        this@RewardedOffersAd,
                        UnityAdsError(errorCode.number, getShowErrorMsg(errorCode)),
                    )
                }

                // These two callbacks are not forwarded to the public listener.
                override fun onLeftApplication(placementId: String) {}

                override fun onRewarded(placementId: String) {}

                override fun onStart(placementId: String) {
                    listener?.onStarted(this@RewardedOffersAd)
                }
            }

            val mediationAdUnitId = adObject.mediationAdUnitId

            val showCoroutineScope = registry.resolve("show_scope", CoroutineScope::class) as CoroutineScope
            val adConstants = registry.resolve("", AdConstants::class) as AdConstants
            // The show runs in a nested coroutine on the show scope, and that same scope is also
            // handed to show.
            showCoroutineScope.launch {
                adConstants.show(mediationAdUnitId, loadOptions, internalShowListener, showCoroutineScope)
            }
        }
    }

    companion object {

        @JvmStatic
        fun load(
            configuration: LoadConfiguration,
            listener: LoadListener<RewardedOffersAd>,
        ) {
            // The listener receives a null ad with the not-initialized code; this path uses a
            // literal message instead of getShowErrorMsg.
            if (AppContext.application == null) {
                MainLooperRunner.runOnMain {
                    listener.onAdLoaded(
                        null,
                        UnityAdsError(
                            PublicErrorCode.PUBLIC_ERROR_CODE_NOT_INITIALIZED.number,
                            "Unity Ads SDK is not initialized",
                        ),
                    )
                }
                return
            }
            (DependencyContainer.registry.resolve("load_scope", CoroutineScope::class) as CoroutineScope).launch {
                // Exceptions thrown while building options or calling the adapter are caught here
                // and reported on the main looper; failures the adapter reports through
                // onAdLoadFail reach the listener directly, on whichever thread calls it.
                runCatching {
                    val loadConfiguration = LoadConfigurationInternal(
                        configuration.placementId,
                        null,
                        null,
                        null,
                        configuration.extras.toMap(),
                        null,
                    )

                    val loadOptions: UnityAdsLoadOptions = UnityAdsLoadOptions().apply {
                        // Each load gets a new random UUID as its object id.
                        objectId = UUID.randomUUID().toString()
                        this.loadConfiguration = loadConfiguration
                    }

                    val adLoadListener = object : AdLoadListener {
                        override fun onAdLoadFail(error: UnityAdsError) {
                            listener.onAdLoaded(null, error)
                        }

                        override fun onAdLoaded(adObject: AdObject) {
                            val mainThreadRunner = DependencyContainer.registry
                                .resolve("", MainThreadRunner::class) as MainThreadRunner
                            // A new wrapper is built for each loaded object, with the main thread
                            // runner resolved at callback time rather than when load starts.
                            val rewardedOffersAd = RewardedOffersAd(adObject, mainThreadRunner)
                            listener.onAdLoaded(rewardedOffersAd, null)
                        }
                    }

                    UnityAdsAdapter.instance().load(configuration.placementId, loadOptions, adLoadListener)
                }.onFailure { err ->
                    MainLooperRunner.runOnMain { listener.onAdLoaded(null, unexpectedLoadError(err)) }
                }
            }
        }

        /**
         * Unexpected load failures are reported with the INIT_UNKNOWN code, and the message embeds
         * the throwable's string form.
         */
        private fun unexpectedLoadError(e: Throwable): UnityAdsError =
            UnityAdsError(
                PublicErrorCode.PUBLIC_ERROR_CODE_INIT_UNKNOWN.number,
                "Unity Ads SDK load failed due to unexpected error: $e",
            )
    }
}
