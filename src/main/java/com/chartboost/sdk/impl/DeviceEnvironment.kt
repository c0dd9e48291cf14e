package com.chartboost.sdk.impl

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import java.util.Locale

/**
 * Single read point for the device-environment signals this SDK samples.
 * Most getters log their own failures and return null or a default instead of
 * propagating the exception.
 *
 * The clock is injected so time-dependent logic (the disk snapshot TTL) is testable
 * without sleeping.
 *
 * Disk snapshot resolution is synchronized; the other getters touch no shared
 * mutable state.
 */
class DeviceEnvironment(
    context: Context,
    private val rootDetector: RootDetector = RootDetector(context.applicationContext),
    private val clock: () -> Long = SystemClock::elapsedRealtime,
) {
    private val context = context.applicationContext
    private val lock = Any()
    /**
     * Read and written only under lock.
     */
    private var cachedSnapshot: DiskSnapshot? = null

    companion object {
        // Language codes that name no real language; they are skipped.
        private val ignoredLocales = setOf("auto", "emoji", "zxx")

        /**
         * Ten minutes, measured on the injected clock.
         */
        private const val DISK_SNAPSHOT_TTL_MS = 600_000L
    }

    data class DiskSnapshot(
        val available: Long,
        val total: Long,
        val capturedAt: Long,
    )

    /** Current value of the injected clock (elapsed realtime in ms by default). */
    fun getClockTime(): Long = clock()

    /**
     * Uses wall-clock time, not the injected clock, so a test clock does not affect it.
     */
    fun getCurrentTimeSeconds(): Double = System.currentTimeMillis() / 1000.0

    /**
     * Served from a disk snapshot that is re-read once it is older than
     * DISK_SNAPSHOT_TTL_MS; -1 when storage could not be read.
     */
    fun getAvailableDiskBytes(): Long =
        synchronized(lock) { getCachedSnapshot().available }

    fun getTotalDiskBytes(): Long =
        synchronized(lock) { getCachedSnapshot().total }

    fun getTotalMemory(): Long? =
        runCatching {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val info = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(info)
            info.totalMem
        }.onFailure { Logger2.error("Cannot read total memory", it) }.getOrNull()

    /** null when the brightness setting cannot be read. */
    fun getScreenBrightness(): Double? =
        runCatching {
            val raw = Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
            // The setting usually runs 0–255, so 128 gives about 0.502. Unlike the other getters,
            // a failure here is not logged.
            RangeUtils.clamp(raw / 255.0)
        }.getOrNull()

    fun isAirplaneModeOn(): Boolean? =
        runCatching {
            Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0
        }.onFailure { Logger2.error("Cannot read airplane mode state", it) }.getOrNull()

    /**
     * Silent means anything other than NORMAL, so vibrate-only counts as silent.
     * An audio-system failure defaults to false.
     */
    fun isRingerSilent(): Boolean =
        runCatching {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL
        }.onFailure { Logger2.error("Cannot create environment audio for tracking", it) }
            .getOrDefault(false)

    /** 0 built-in speaker, 1 wired or USB, 2 bluetooth, 3 other. */
    fun getAudioOutputType(): Int =
        runCatching {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            getOutputDeviceType(audioManager)
        }.onFailure { Logger2.error("Cannot create environment audio output for tracking", it) }
            .getOrDefault(3)

    fun isDarkModeOn(): Boolean? =
        when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            else -> null
        }

    fun getBatteryState(): ProviderId? =
        runCatching {
            val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            val level = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            // With a null receiver this only returns the sticky battery intent and registers
            // nothing.
            val intent = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            // A full battery counts as charging. A missing intent leaves status null, which reads
            // as not charging.
            val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
            ProviderId(level, charging)
        }.onFailure { Logger2.error("Cannot create environment device battery for tracking", it) }
            .getOrNull()

    fun isDoNotDisturbOn(): Boolean? =
        runCatching {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            when (notificationManager.currentInterruptionFilter) {
                // Every filter other than ALL restricts interruptions, so priority-only,
                // alarms-only and none all count as on.
                NotificationManager.INTERRUPTION_FILTER_UNKNOWN -> null
                NotificationManager.INTERRUPTION_FILTER_ALL -> false
                else -> true
            }
        }.onFailure { Logger2.error("Cannot read DND state", it) }.getOrNull()

    fun isBatterySaverOn(): Boolean? =
        runCatching {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            powerManager.isPowerSaveMode
        }.onFailure { Logger2.error("Cannot read battery saver state", it) }.getOrNull()

    fun isRooted(): Boolean? = rootDetector.isRooted()

    /**
     * Languages of the enabled input method subtypes, normalized to BCP-47 so
     * "en_US" and "en-US" count as the same language, without duplicates.
     * Subtypes whose language tag is empty or ignored fall back to their locale.
     */
    fun getInputLanguages(): List<String> =
        runCatching {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val subtypes =
                imm.enabledInputMethodList
                    .flatMap { imm.getEnabledInputMethodSubtypeList(it, true) }
            // Several input methods can enable the same language, and the result is deduplicated
            // after it is built.
            buildList {
                subtypes.forEach { subtype ->
                    val tagBased = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Only the language part of the tag is checked against the ignored set, so
                        // "zxx-US" is skipped as well.
                        subtype.languageTag?.takeIf { tag ->
                            tag.isNotEmpty() && tag.substringBefore('-').lowercase() !in ignoredLocales
                        }
                    } else {
                        null
                    }
                    // A usable tag is used as is. Otherwise the legacy underscore locale is
                    // normalized, and a subtype with neither is dropped.
                    val normalized = tagBased
                        ?: subtype.locale.takeIf { it.isNotEmpty() }?.let(::normalizeLocale)
                    normalized?.let(::add)
                }
            }.distinct()
        }.onFailure { Logger2.error("Cannot read input languages", it) }.getOrElse { emptyList() }

    /** Classifies the connected output devices: 0 built-in speaker, 1 wired or USB, 2 bluetooth, 3 other. */
    fun getOutputDeviceType(audioManager: AudioManager): Int {
        val types = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).map { it.type }.toSet()
        val sdk = Build.VERSION.SDK_INT
        return when {
            // Bluetooth is tested before wired and speaker, so a phone with both a headset and a
            // speaker reports 2.
            AudioDeviceInfo.TYPE_BLUETOOTH_A2DP in types || AudioDeviceInfo.TYPE_BLUETOOTH_SCO in types -> 2
            // The BLE device types exist only from API 33, hence the version guard.
            sdk >= Build.VERSION_CODES.TIRAMISU &&
                (AudioDeviceInfo.TYPE_BLE_HEADSET in types || AudioDeviceInfo.TYPE_BLE_SPEAKER in types) -> 2
            AudioDeviceInfo.TYPE_WIRED_HEADPHONES in types ||
                AudioDeviceInfo.TYPE_WIRED_HEADSET in types ||
                AudioDeviceInfo.TYPE_USB_DEVICE in types ||
                (sdk >= Build.VERSION_CODES.O && AudioDeviceInfo.TYPE_USB_HEADSET in types) -> 1
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER in types -> 0
            else -> 3
        }
    }

    // Route check based on the AudioManager flags; same codes as getOutputDeviceType.
    fun getAudioRouteType(audioManager: AudioManager): Int =
        when {
            // The flags are tested in the same priority order as the device list: bluetooth, then
            // wired, then speaker.
            audioManager.isBluetoothA2dpOn -> 2
            audioManager.isWiredHeadsetOn -> 1
            audioManager.isSpeakerphoneOn -> 0
            else -> 3
        }

    private fun getCachedSnapshot(): DiskSnapshot {
        val now = getClockTime()
        // A snapshot is reused while it is younger than the TTL; one captured at 1_000 is served
        // until 600_999 and re-read at 601_000.
        cachedSnapshot?.takeIf { now - it.capturedAt < DISK_SNAPSHOT_TTL_MS }?.let { return it }
        // A failed read is cached too, so -1 keeps being returned for a full TTL before storage is
        // tried again.
        return readDiskSnapshot(now).also { cachedSnapshot = it }
    }

    /** A measured value is never negative, so -1 doubles as the "not measured" sentinel. */
    private fun readDiskSnapshot(capturedAt: Long): DiskSnapshot =
        runCatching {
            // StatFs throws when the path cannot be stat'ed, which yields the -1 snapshot.
            val storage = StatFs(context.cacheDir.toString() + "/.chartboost")
            DiskSnapshot(storage.availableBytes, storage.totalBytes, capturedAt)
        }.onFailure { Logger2.error("Cannot read device storage", it) }
            .getOrDefault(DiskSnapshot(-1L, -1L, capturedAt))

    /** Converts an underscore locale to a BCP-47 tag; rejects ignored and undetermined languages. */
    private fun normalizeLocale(raw: String): String? {
        // The ignore check runs on the raw language part before parsing, so "emoji_US" is rejected
        // too.
        val language = raw.substringBefore('_').lowercase()
        if (language in ignoredLocales) return null
        // "en_US" becomes "en-US" here. A string with no recognizable language comes back as
        // "und", which is rejected below.
        return Locale.forLanguageTag(raw.replace('_', '-'))
            .toLanguageTag()
            .takeIf { it != "und" && !it.startsWith("und-") }
    }
}
