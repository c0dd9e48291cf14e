package com.smaato.sdk.ng.views.shape.path.parser

import android.net.ConnectivityManager
import android.os.Build
import ads.core.AdapterInstance
import app.storage.ArrayFlow
import app.work.constraints.ConstraintTrackers
import app.work.constraints.NetworkConstraintController
import com.smaato.sdk.ng.NextGen
import controllers.BatteryNotLowController
import controllers.ConstraintController
import controllers.StorageNotLowController
import controllers.TrackerConstraintController
import model.WorkSpec
import tracking.Trackers
import vr.Flow
import vr.FlowUtils

/**
 * The element type depends on use: findAdapter needs AdapterInstance, selectAds needs
 * ConstraintController, and parse stores Floats.
 */
class AdWaterfall(@JvmField val controllers: ArrayList<*>, kind: Int) {
    fun findAdapter(instanceName: String): AdapterInstance? {
        for (element in controllers) {
            val adapter = element as AdapterInstance
            if (adapter.name == instanceName) {
                return adapter
            }
        }
        return null
    }

    fun selectAds(spec: WorkSpec): Flow {
        val matching = ArrayList<ConstraintController>()
        for (controller in controllers) {
            if ((controller as ConstraintController).matches(spec)) {
                matching.add(controller)
            }
        }
        // One stream per matching controller, in list order, merged into a single Flow.
        val streams = matching.map { controller -> controller.resolve(spec.constraints) }.toList()
        return FlowUtils.merge(ArrayFlow(8, streams.toTypedArray()))
    }

    constructor(trackers: Trackers) : this(buildControllers(trackers), 0)

    companion object {
        private fun buildControllers(trackers: Trackers): ArrayList<Any> {
            val tag = ConstraintTrackers.TAG
            val batteryTracker = trackers.batteryTracker
            val storageTracker = trackers.storageTracker
            val defaults: ArrayList<Any> = ArrayList()
            defaults.add(TrackerConstraintController(batteryTracker))
            defaults.add(TrackerConstraintController(trackers.chargingTracker, 0.toByte()))
            defaults.add(TrackerConstraintController(trackers.networkTracker, '\u0000'))
            // On API 28 and above a single NetworkConstraintController takes the place of the four
            // storage-tracker controllers. Below 28, storageTracker must be non-null.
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
            var previousMarker = 0
            val segments = ArrayList<Float>()
            // Set after a separator to skip the character that follows it
            var wasNumber = false
            val total = value.length

            fun flushCurrent(endIndex: Int, separator: Char) {
                val fragment = value.substring(previousMarker, endIndex)
                if (fragment.trim { it <= ' ' }.isNotEmpty()) {
                    segments.add(fragment.toFloat())
                    if (separator == '-') {
                        previousMarker = endIndex
                        return
                    }
                    // This skips the separator, and wasNumber makes the loop skip the next
                    // character too. For example, "1,2 3" gives [1.0, 2.0, 3.0].
                    previousMarker = endIndex + 1
                    wasNumber = true
                } else {
                    // A blank fragment, such as a run of spaces, advances the start by one only.
                    previousMarker++
                }
            }

            // Starting at 1 means index 0 is never treated as a separator or command.
            for (index in 1 until total) {
                if (wasNumber) {
                    wasNumber = false
                } else {
                    when (val current = value[index]) {
                        'M', 'm', 'L', 'l', 'H', 'h', 'V', 'v', 'C', 'c',
                        'S', 's', 'Q', 'q', 'T', 't', 'A', 'a', 'Z', 'z', ')' -> {
                            // A command letter or ')' ends the list. The rest of the string is
                            // ignored, and a malformed fragment here throws.
                            val fragment = value.substring(previousMarker, index)
                            if (fragment.trim { it <= ' ' }.isNotEmpty()) {
                                segments.add(fragment.toFloat())
                            }
                            return AdWaterfall(segments, 0)
                        }
                        ',', ' ', '\n', '\t' -> flushCurrent(index, current)
                    }
                }
            }

            // The trailing fragment is not trimmed. If it is malformed, it is reported and
            // skipped, and the earlier values are still returned.
            val trailing = value.substring(previousMarker)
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
