/*
 * Filters raw accelerometer events in one of two modes picked by the constructor. In mode 0 it
 * throttles events by the repository's interval, turns each kept event into an AccelerometerSample
 * and appends it to the repository buffer. In mode 1 it converts the event to g and calls onShake
 * on the target when the overall magnitude exceeds 2.3 g.
 */
package ads.internal

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import ads.proto.AccelerometerSample
import crashguard.SafeCallGuard
import shake.ShakeListener
import kotlin.math.sqrt

class AccelerometerListener private constructor(
    val mode: Int,
    var target: Any?,
) : SensorEventListener {

    /**
     * Mode 0 stores the repository as target, and the sample branch casts target back to it.
     */
    constructor(repository: AccelerometerRepository) : this(mode = 0, target = repository)
    /**
     * Mode 1 starts with a null target, so events are ignored until a ShakeListener is assigned to
     * target.
     */
    constructor() : this(mode = 1, target = null)

    override fun onSensorChanged(event: SensorEvent?) {
        when (mode) {
            0 -> {
                // The `return` exits onSensorChanged, not just this branch.
                if (event == null) return
                val repo = target as AccelerometerRepository
                // Drop samples that arrive sooner than the configured interval.
                val now = repo.nanoTimeProvider()
                // The read and write of lastSampleTime share the buffer lock that applyConfig
                // holds while changing minIntervalNanos. For example, with 100 ms, events at 0, 50
                // and 120 ms keep 0 and 120.
                synchronized(repo.buffer) {
                    val last = repo.lastSampleTime
                    if (last != null && now - last < repo.minIntervalNanos) return
                    repo.lastSampleTime = now
                }
                // The timestamp comes from wall-clock millis, while throttling uses the monotonic
                // nano clock.
                val sample = AccelerometerSample.newBuilder()
                    .setTimestamp(com.bumptech.glide.c_2.q(System.currentTimeMillis()))
                    .setX(event.values[0])
                    .setY(event.values[1])
                    .setZ(event.values[2])
                    .build()
                AccelerometerRepository.addSample(repo, sample)
            }
            else -> {
                // Returns without work while SafeCallGuard.isCrashing reports true for this
                // instance.
                if (SafeCallGuard.isCrashing(this)) return
                try {
                    val listener = target as ShakeListener?
                    if (listener != null) {
                        // A null event makes `event!!` throw, and the catch below passes that to
                        // handleThrowable.
                        val values = event!!.values
                        val x = values[0]
                        val y = values[1]
                        val z = values[2]
                        // Acceleration in units of standard gravity.
                        val gX = (x / 9.80665f).toDouble()
                        val gY = (y / 9.80665f).toDouble()
                        val gZ = (z / 9.80665f).toDouble()
                        // A device at rest reads about 1 g, so this needs a magnitude above about
                        // 22.6 m/s².
                        if (sqrt(gZ * gZ + (gY * gY + gX * gX)) > 2.3) {
                            listener.onShake()
                        }
                    }
                } catch (e: Throwable) {
                    SafeCallGuard.handleThrowable(this, e)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // Accuracy changes are ignored.
    }

    private fun handleAccuracy(sensor: Sensor?, accuracy: Int) {}
}
