/*
 * Wraps an untyped list that serves three uses. The list is searched for an entry by provider
 * name. It is also filtered into constraint controllers whose tracking streams merge into one
 * state stream for a WorkSpec, or split out of a string into Floats. The secondary constructor
 * fills the list with default controllers built from Trackers, and the set depends on the API
 * level. parse is a hand-rolled number splitter that stops at the first path command letter or
 * ')'.
 */
package com.smaato.sdk.ng.views.shape.path.parser

import android.net.ConnectivityManager
import android.os.Build
import app.work.constraints.ConstraintsMet
import app.work.constraints.ConstraintsState
import app.work.constraints.NetworkConstraintController
import app.work.constraints.controllers.BatteryNotLowController
import app.work.constraints.controllers.ConstraintController
import app.work.constraints.controllers.StorageNotLowController
import app.work.constraints.controllers.TrackerConstraintController
import app.work.constraints.trackers.Trackers
import com.smaato.sdk.ng.NextGen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import sdk.WaterfallEntry
import workspec.WorkSpec

/**
 * The element type depends on use: findAdapter needs WaterfallEntry, selectAds needs
 * ConstraintController, and parse stores Floats.
 */
class AdWaterfall(@JvmField val controllers: ArrayList<*>, kind: Int) {
    /**
     * Linear scan returning the first element whose providerName matches, or null. An element that
     * is not a WaterfallEntry throws ClassCastException as soon as it is reached.
     */
    fun findAdapter(instanceName: String): WaterfallEntry? {
        for (element in controllers) {
            val adapter = element as WaterfallEntry
            if (adapter.providerName == instanceName) {
                return adapter
            }
        }
        return null
    }

    /**
     * Only controllers whose isConstrained accepts spec are tracked; the rest take no part in the
     * result.
     */
    fun selectAds(spec: WorkSpec): Flow<ConstraintsState> {
        val matching = ArrayList<ConstraintController>()
        for (controller in controllers) {
            if ((controller as ConstraintController).isConstrained(spec)) {
                matching.add(controller)
            }
        }
        // One stream per matching controller, in list order, combined into a single Flow: the
        // first state that is not met wins, all met gives met.
        val streams = matching.map { controller -> controller.track(spec.constraints) }.toList()
        // distinctUntilChanged drops repeats, so collectors see a new state only when the combined
        // result changes.
        return combine(streams) { states -> states.firstOrNull { it != ConstraintsMet } ?: ConstraintsMet }
            .distinctUntilChanged()
    }

    /**
     * The kind argument is fixed at 0 for this constructor.
     */
    constructor(trackers: Trackers) : this(buildControllers(trackers), 0)

    companion object {
        private fun buildControllers(trackers: Trackers): ArrayList<Any> {
            val batteryTracker = trackers.batteryTracker
            val storageTracker = trackers.storageTracker
            // Order matters for selectAds: battery, charging and network controllers come first,
            // so their unmet states win over later ones.
            val defaults: ArrayList<Any> = ArrayList()
            defaults.add(TrackerConstraintController(batteryTracker))
            defaults.add(TrackerConstraintController(trackers.chargingTracker, 0.toByte()))
            defaults.add(TrackerConstraintController(trackers.networkTracker, '\u0000'))
            // On API 28 and above one NetworkConstraintController is added; below it four
            // controllers are built on storageTracker, which must then be non-null or the !!
            // throws.
            if (Build.VERSION.SDK_INT >= 28) {
                val tm = trackers.context.getSystemService("connectivity") as ConnectivityManager
                defaults.add(NetworkConstraintController(tm))
            } else {
                defaults.addAll(
                    listOf(
                        TrackerConstraintController(storageTracker!!, 2),
                        TrackerConstraintController(storageTracker, 3),
                        BatteryNotLowController(storageTracker),
                        StorageNotLowController(storageTracker),
                    )
                )
            }
            return defaults
        }

        @JvmStatic
        fun parse(value: String): AdWaterfall {
            // previousMarker is the start of the number being collected.
            var previousMarker = 0
            val segments = ArrayList<Float>()
            // Set after a separator to skip the character that follows it
            var wasNumber = false
            val total = value.length

            fun flushCurrent(endIndex: Int, separator: Char) {
                // A fragment that is not a valid number throws NumberFormatException out of parse,
                // unlike the trailing fragment.
                val fragment = value.substring(previousMarker, endIndex)
                if (fragment.trim { it <= ' ' }.isNotEmpty()) {
                    segments.add(fragment.toFloat())
                    // For '-' the marker stays on the sign, so the sign becomes part of the next
                    // number. For example "10-5" yields 10 and -5.
                    if (separator == '-') {
                        previousMarker = endIndex
                        return
                    }
                    previousMarker = endIndex + 1
                    // The separator is skipped, and the next character is then consumed unchecked.
                    // In "1,2L3" the '2' after the comma is never inspected.
                    wasNumber = true
                } else {
                    // A blank fragment, as between repeated spaces, just moves the marker one
                    // character forward.
                    previousMarker++
                }
            }

            // The scan starts at index 1, so the first character always belongs to the first
            // number; a leading '-' is kept as a sign.
            for (index in 1 until total) {
                if (wasNumber) {
                    wasNumber = false
                } else {
                    when (val current = value[index]) {
                        'M', 'm', 'L', 'l', 'H', 'h', 'V', 'v', 'C', 'c',
                        'S', 's', 'Q', 'q', 'T', 't', 'A', 'a', 'Z', 'z', ')' -> {
                            val fragment = value.substring(previousMarker, index)
                            if (fragment.trim { it <= ' ' }.isNotEmpty()) {
                                segments.add(fragment.toFloat())
                            }
                            // The first command letter or ')' ends parsing, and anything after it
                            // is ignored. "1,2L3" gives [1, 2].
                            return AdWaterfall(segments, 0)
                        }
                        ',', ' ', '\n', '\t' -> flushCurrent(index, current)
                        '-' -> if (value[index - 1] != 'e' && value[index - 1] != 'E') {
                            flushCurrent(index, current)
                        }
                    }
                }
            }

            val trailing = value.substring(previousMarker)
            // An unparsable tail is reported to NextGen and dropped, and the numbers parsed so far
            // are still returned.
            if (trailing.isNotEmpty()) {
                try {
                    segments.add(trailing.toFloat())
                } catch (badNumber: NumberFormatException) {
                    NextGen.reportException(badNumber)
                }
            }
            return AdWaterfall(segments, 0)
        }
    }
}
