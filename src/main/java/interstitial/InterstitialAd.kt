/*
 * Creates the objects behind one interstitial ad unit. Its constructor builds a new config, an
 * interstitial format descriptor, a store, a registry and two components, logs the unit id
 * together with the config, and passes all of them to the FullscreenAdController that it exposes.
 */
package interstitial

import adcore.AdComponent
import adcore.AdPayload
import adcore.AdStore
import adcore.FormatDescriptor
import adimpl.FullscreenAdController
import adtype.AdFormat
import app.logging.LogTag

class InterstitialAd(adUnitId: String) {
    val controller: FullscreenAdController

    init {
        val config = InterstitialConfig()
        val formatDescriptor = FormatDescriptor(AdFormat.INTERSTITIAL)
        val store = AdStore()
        val registry = AdComponent.registry()
        val firstComponent = AdComponent(7)
        val secondComponent = AdComponent(27)
        val payload = AdPayload(formatDescriptor, store, registry, firstComponent, config, secondComponent)
        LogTag.API.log("adUnitId: $adUnitId, config: $config")
        // The controller receives the same descriptor, store and component instances that were
        // built just above.
        controller = FullscreenAdController(adUnitId, config, formatDescriptor, store, registry, firstComponent, secondComponent)
    }
}
