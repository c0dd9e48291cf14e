/*
 * Builds the rewarded-ad mediation pipeline for one ad unit. One set of logger, features config,
 * handlers and AdConfig feeds both an AdPayload and a MediationGroup. The group is stored in a new
 * ItemHolderRef, which is exposed as adHolder once construction finishes.
 */
package app.rewarded

import ads.core.AdEventHandler
import ads.core.AdLogger
import ads.core.AdPayload
import ads.core.FeaturesConfig
import ads.core.ServiceLocator
import ads.format.AdFormat2
import app.logging.LogTag
import app.util.ItemHolderRef
import mediation.MediationGroup

/**
 * Builds the rewarded ad pipeline for [adUnitId] and keeps it in [adHolder].
 */
class RewardedAdLoader(adUnitId: String) {

    val adHolder: ItemHolderRef

    init {
        val config = AdConfig()
        val adTools = AdLogger(adstates.AdFormat2.REWARDED_VIDEO)
        val adControllerFactory = FeaturesConfig()
        ServiceLocator.sharedServices
        val provider = AdEventHandler.provider()
        val currentTimeProvider = AdEventHandler(7)
        val adUnitValidator = AdEventHandler(27)
        // Built alongside the group but not used afterwards
        val payload = AdPayload(adTools, adControllerFactory, provider, currentTimeProvider, config, adUnitValidator)
        // Logs the ad unit and config before the group exists.
        LogTag.API.logTraceMessage("adUnitId: $adUnitId, config: $config")
        val idFactory = AdEventHandler.idFactory
        val holder = ItemHolderRef()
        // The group receives the same config, logger, features config, validator, provider and
        // time provider as the payload, plus a fresh AdEventHandler(6).
        holder.group = MediationGroup(
            AdFormat2.REWARDED, adUnitId, config, adTools, adControllerFactory,
            adUnitValidator, AdEventHandler(6), provider, currentTimeProvider
        )
        adHolder = holder
    }
}
