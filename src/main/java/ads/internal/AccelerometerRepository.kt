/*
 * Collects accelerometer samples into a bounded, oldest-first-evicted buffer for later draining.
 * applyConfig reads the native configuration and sets the buffer cap and the minimum interval
 * between samples. startListening registers the owned AccelerometerListener on a new sensor
 * thread. That listener throttles events against lastSampleTime and minIntervalNanos and calls
 * addSample. drainBuffer hands the samples off. All of this shared state is guarded by the
 * buffer's monitor, because sensor callbacks run on the handler thread.
 */
package ads.internal

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import ads4.ContextProvider
import ads.logging.Logger
import ads.proto.AccelerometerSample
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean

class AccelerometerRepository(
    private val contextProvider: ContextProvider,
    private val sessionRepository: SessionRepository,
    private val logger: Logger,
) {
    /**
     * A null value means no sample has been accepted yet, so the first event always passes the
     * throttle.
     */
    var lastSampleTime: Long? = null
    /**
     * Each call starts a new thread named "AdsSDKSensors" before reading its looper.
     */
    private val newSensorHandler = { Handler(HandlerThread("AdsSDKSensors").apply { start() }.looper) }
    val nanoTimeProvider = { System.nanoTime() }
    /**
     * The 50 is only the initial capacity; addSample enforces maxSamples. The deque also serves as
     * the lock for the fields below.
     */
    val buffer = ArrayDeque<AccelerometerSample>(50)
    private val started = AtomicBoolean(false)

    private var maxSamples: Int = 50
    /**
     * Written only under the buffer lock, and read by the listener under the same lock.
     */
    var minIntervalNanos: Long = 100_000_000L // 100ms default

    // Handler of the thread the listener is registered on.
    @Volatile private var handler: Handler? = null
    private val listener = AccelerometerListener(repository = this)

    fun applyConfig(): Int? {
        // Applies the accelerometer settings of the native configuration when
        // its feature flag is on. Returns the applied sample interval in ms,
        // or null if nothing was applied.
        val config = if (sessionRepository.initializedFlow.value) sessionRepository.getNativeConfiguration() else null
        if (config == null) return null
        val flags = config.getFeatureFlags()
        if (flags == null || !flags.getAccelerometerEnabled()) return null
        val accel = config.getAccelerometerConfig()
        // A zero or negative interval falls back to 100 ms.
        val intervalMs = accel.getSampleIntervalMs().takeIf { it > 0 } ?: 100
        val rawMax = accel.getMaxSamples()
        // A zero or negative max falls back to 50.
        val newMax = if (rawMax <= 0) 50 else rawMax
        // Both values change under one lock so the listener never sees a mixed pair. A smaller cap
        // trims on the next addSample: with 50 buffered and a new max of 20, it drops 31 and then
        // appends.
        synchronized(buffer) {
            maxSamples = newMax
            // For example, 250 ms becomes 250,000,000 ns.
            minIntervalNanos = intervalMs.toLong() * 1_000_000L
        }
        return intervalMs
    }

    fun startListening(intervalMs: Int): Boolean {
        val appContext = contextProvider.appContext
        // This is null if appContext is null or the service is absent or not a SensorManager.
        val sensorManager = appContext?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        if (sensorManager == null || sensor == null) {
            // The missing manager is reported before the missing sensor.
            logger.error(
                if (sensorManager == null) "AccelerometerRepository: SENSOR_SERVICE unavailable" else "AccelerometerRepository: TYPE_ACCELEROMETER sensor unavailable",
                null,
            )
            return false
        }

        // Thread creation failure is logged and becomes null, so the result falls through to
        // false.
        val ok = runCatching { newSensorHandler() }
            .onFailure { logger.error("AccelerometerRepository: sensor thread unavailable", it) }
            .getOrNull()
            ?.let { h ->
                val intervalUs = intervalMs * 1000
                val registered = try {
                    // Events are delivered on this handler's looper, off the caller's thread.
                    val res = sensorManager.registerListener(listener, sensor, intervalUs, h)
                    if (!res) logger.error("AccelerometerRepository: registerListener failed", null)
                    res
                } catch (e: Exception) {
                    logger.error("AccelerometerRepository: registerListener threw", e)
                    false
                }
                // On failure the looper is quit safely so the new thread can end. Only a
                // registered handler is kept.
                if (registered) handler = h
                else h.looper?.quitSafely()
                registered
            } ?: false
        return ok
    }

    companion object {
        /**
         * Runs under the buffer lock and evicts from the head until there is room, so the newest
         * samples survive. maxSamples is always at least 1, so the loop ends.
         */
        fun addSample(repo: AccelerometerRepository, sample: AccelerometerSample) {
            synchronized(repo.buffer) {
                while (repo.buffer.size >= repo.maxSamples) {
                    repo.buffer.pollFirst()
                }
                repo.buffer.addLast(sample)
            }
        }
    }

    /**
     * Copying and clearing under one lock means no sample is lost or returned twice between the
     * two steps.
     */
    fun drainBuffer(): List<AccelerometerSample> {
        synchronized(buffer) {
            val drained = buffer.toList()
            buffer.clear()
            return drained
        }
    }
}
