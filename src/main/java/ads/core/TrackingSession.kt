/*
 * Session holder whose initializer builds its helper objects with fixed numeric arguments and
 * takes the default LifecycleManager. It starts with no context, no last event time, a fresh
 * MediationState, and initialized set to false.
 */
package ads.core

import android.content.Context
import lifecycle.LifecycleManager

class TrackingSession {

    val storage: LevelPlayAdAdapter
    val elapsedTimeProvider: AdsHelper
    val tools: AdEventHandler
    val lifecycleManager: LifecycleManager
    var initialized: Boolean = false

    var lastEventTime: Long?
    var context: Context?
    var settings: MediationState

    init {
        this.storage = LevelPlayAdAdapter(9)
        val currentTimeProvider = AdEventHandler(7)
        val eventReporter = LevelPlayAdAdapter()
        val elapsedProvider = AdsHelper(8, false)
        this.elapsedTimeProvider = elapsedProvider
        val defaultManager = LifecycleManager.defaultInstance
        this.lifecycleManager = defaultManager
        val toolsHandler = AdEventHandler(12)
        this.tools = toolsHandler
        this.lastEventTime = null
        this.context = null
        this.settings = MediationState()
    }
}
