/*
 * Groups unrelated callbacks into one class whose integer kind picks what supply and toString do,
 * while every other override behaves the same for all kinds. The companion holds a lazily created
 * kind-0 instance, sixteen preset instances with kinds 14 through 29 named after the value each
 * one's supply returns, a fixed default settings builder and logging entry points. supply returns
 * a boxed Boolean, Long, Int or String depending on kind, so callers must cast to the type their
 * kind yields. Instance methods marked synchronized lock on the object they are called on, while
 * getInstance locks the companion.
 */
package app.config3

import android.util.Log

import androidx.lifecycle.ViewModelStoreOwner as c1

import buffers.BufferFiles

import callbacks.TaggedCallback

import clock.TimeSource

import com.facebook.LoggingBehavior
import com.facebook.internal.a0_2
import com.facebook.internal.l_2
import com.facebook.internal.w_2
import com.facebook.p_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.t3
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.firebase.components.ComponentRegistrar
import com.smaato.sdk.ng.vpaid.CloseButtonListener

import core.UrlStreamLoader

import encoding.DataEncoder
import encoding.EncodeOptions

import java.io.File
import java.io.IOException
import java.io.InputStream

import kotlin.coroutines.f_2
import kotlin.jvm.internal.Reflection

import measurement.FlagRegistry
import measurement.FlagSupplier

import modelloading.Loader
import modelloading.LoaderFactory
import modelloading.LoaderRegistry
import modelloading.RemoteUrl

import org.json.JSONObject

import registry.ComponentSpec

import resource.ResourceHolder

import settings.CrashSettings
import settings.FeatureToggles
import settings.SessionLimits
import settings.SettingsTransform

import stacktrace.StackTrimmer

import viewmodel.ExtrasKey

/**
 * kind is fixed at construction and read only by toString and supply; a kind with no branch of its
 * own falls to their default behavior.
 */
class ConfigFlags(val kind: Int) : LoaderFactory, ExtrasKey, f_2, SettingsTransform, DataEncoder,
    CloseButtonListener, StackTrimmer, FlagSupplier {

    companion object {
        /**
         * Filled by getInstance with a kind-0 object; as a public var it can also be set or
         * cleared directly, and getInstance makes a new one whenever it finds null.
         */
        @JvmField
        var instance: ConfigFlags? = null

        /**
         * Each preset's kind selects one branch of supply; these objects are separate from the
         * getInstance singleton.
         */
        @JvmField
        val booleanFlag = ConfigFlags(14)
        @JvmField
        val uninstallCacheTime = ConfigFlags(15)
        @JvmField
        val appInstanceStringFlag = ConfigFlags(16)
        @JvmField
        val maxStoredEvents = ConfigFlags(17)
        @JvmField
        val uploadRetryInterval = ConfigFlags(18)
        @JvmField
        val sgtmRetryMaxCount = ConfigFlags(19)
        @JvmField
        val sgtmMinDelayAfterBackground = ConfigFlags(20)
        @JvmField
        val uploadInterval = ConfigFlags(21)
        @JvmField
        val staleDataDeletionInterval = ConfigFlags(22)
        @JvmField
        val uploadRetryCount = ConfigFlags(23)
        @JvmField
        val idleDisconnectMillis = ConfigFlags(24)
        @JvmField
        val testLongFlag = ConfigFlags(25)
        @JvmField
        val maxItemScopedCustomParameters = ConfigFlags(26)
        @JvmField
        val maxBundles = ConfigFlags(27)
        @JvmField
        val attributionUriPath = ConfigFlags(28)
        @JvmField
        val attributionQueryParameters = ConfigFlags(29)

        // Fixed settings that expire one hour from now
        @JvmStatic
        fun defaultSettings(timeSource: TimeSource?): CrashSettings {
            // Only the expiry differs between calls: a call at wall-clock time 1,000 ms yields
            // expiresAt 3,601,000, while the limits, toggles and numeric values stay the same.
            val sessionLimits = SessionLimits(8, 0)
            val featureToggles = FeatureToggles(true, false, false)
            val expiresAt = System.currentTimeMillis() + 3600000
            return CrashSettings(expiresAt, sessionLimits, featureToggles, 10.0, 1.2, 60)
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): ConfigFlags {
            // Reading into a local lets the null check and return work on one value, and the
            // companion lock makes concurrent first calls create just one object.
            var current = instance
            if (current == null) {
                current = ConfigFlags(0)
                instance = current
            }
            return current
        }

        @JvmStatic
        fun log(behavior: LoggingBehavior, tag: String, string: String) {
            logString(behavior, tag, string)
        }

        @JvmStatic
        fun logFormat(behavior: LoggingBehavior, tag: String, format: String, vararg args: Any?) {
            p_2.i(behavior)
        }

        @JvmStatic
        fun logString(behavior: LoggingBehavior, tag: String, string: String) {
            p_2.i(behavior)
        }
    }

    /**
     * Gives the same defaults whatever JSON is passed, with expiry computed at the moment of the
     * call.
     */
    override fun parseSettings(timeSource: TimeSource?, json: JSONObject?): CrashSettings {
        return defaultSettings(timeSource)
    }

    // Keeps the first and the last 512 frames of traces longer than 1024 frames
    override fun trim(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Traces of up to 1024 frames come back as the same array, not a copy.
        if (elements.size <= 1024) {
            return elements
        }
        // For 1500 frames, indices 0–511 fill slots 0–511 and indices 988–1499 fill slots
        // 512–1023, so the 476 middle frames are dropped.
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed
    }

    @Synchronized
    fun getErrorClassification(): l_2? {
        // When w_2.b returns null, l_2.d.value is returned; otherwise field e is cast, which
        // throws ClassCastException if it holds another type and gives null if it is null.
        val appSettings = w_2.b(p_2.b()) ?: return l_2.d.value
        return appSettings.e as l_2?
    }

    override fun createLoader(registry: LoaderRegistry): Loader {
        // The inner loader comes from the registry for the RemoteUrl to InputStream pair, so the
        // result depends on what the registry holds for that pair.
        return UrlStreamLoader(registry.buildLoader(RemoteUrl::class.java, InputStream::class.java), 0)
    }

    // Wraps the factory of every named component
    fun wrapComponents(registrar: ComponentRegistrar): List<ComponentSpec> {
        val list = ArrayList<ComponentSpec>()
        // The output keeps the input's order and size: an empty registrar gives an empty list, and
        // unnamed components are added unchanged.
        for (registered in registrar.components) {
            var component = registered
            val name = component.name
            if (name != null) {
                // The original component goes into the callback and the rebuilt spec copies every
                // other field, so only the factory differs.
                val factory = TaggedCallback(20, name, component)
                component = ComponentSpec(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    factory,
                    component.publishedEvents
                )
            }
            list.add(component)
        }
        return list
    }

    @Synchronized
    fun registerAccessToken(accessToken: String) {
        // The nested registerRedaction call takes the same monitor again, which works because JVM
        // locks are reentrant.
        p_2.i(LoggingBehavior.INCLUDE_ACCESS_TOKENS)
        registerRedaction(accessToken)
    }

    // Replaces the given text with a placeholder in logged output
    @Synchronized
    fun registerRedaction(original: String) {
        a0_2.d.put(original, "ACCESS_TOKEN_REMOVED")
    }

    override fun encode(data: Any, file: File, options: EncodeOptions?): Boolean {
        // Data that is not a ResourceHolder holding a GifDrawable throws ClassCastException, which
        // the catch below does not handle.
        val drawable = (data as ResourceHolder).get() as com.bumptech.glide.load.resource.gif.GifDrawable
        // Success returns true; an IOException is logged at WARN when the GifEncoder tag allows it
        // and then yields false.
        return try {
            BufferFiles.writeToFile(drawable.buffer, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun encodeStrategy(options: EncodeOptions?): Int {
        // The same strategy value is returned whatever options are given.
        return 1
    }

    override fun onCloseButtonVisible() {}

    override fun toString(): String {
        // Only kind 2 gets custom text, e.g. a hash of 255 gives
        // "CreationExtras.Key@ff<ViewModelStoreOwner>" and a negative hash keeps its minus sign;
        // every other kind uses Any.toString.
        return when (kind) {
            2 -> {
                val hex = hashCode().toString(16)
                "CreationExtras.Key@$hex<${Reflection.getOrCreateKotlinClass(c1::class.java).simpleName}>"
            }
            else -> super.toString()
        }
    }

    // Returns the measurement flag value that belongs to this kind
    override fun supply(): Any {
        // Kinds 14 through 28 each have a branch; every other kind, including 29 and the kind 0
        // from getInstance, takes the else branch and reads the query-parameters string.
        return when (kind) {
            // Kind 14 gives a Boolean; kinds 15, 18, 20, 21, 22, 24 and 25 give a Long; kinds 17,
            // 19, 23, 26 and 27 narrow the Long to an Int; kinds 16, 28 and the else branch give a
            // String.
            14 -> {
                val flagSource = l3_2.c.b.b as m3_2
                val booleanValue = o3_2.a.get() as Boolean
                booleanValue
            }
            15 -> {
                val registeredFlags = FlagRegistry.flags
                f3_2.c.get()
                h3_2.a.f(1, 3600000L, "measurement.app_uninstalled_additional_ad_id_cache_time").get() as Long
            }
            16 -> {
                val registeredFlags = FlagRegistry.flags
                val flagSource = s3_2.c.b.b as t3
                u3_2.c.get() as String
            }
            // toInt keeps the low 32 bits, so a Long above Int.MAX_VALUE wraps to a different,
            // possibly negative, Int.
            17 -> {
                val registeredFlags = FlagRegistry.flags
                f3_2.c.get()
                (h3_2.a.f(20, 100000L, "measurement.store.max_stored_events_per_app").get() as Long).toInt()
            }
            18 -> {
                val registeredFlags = FlagRegistry.flags
                f3_2.c.get()
                h3_2.a.f(51, 600000L, "measurement.sgtm.upload.retry_interval").get() as Long
            }
            19 -> {
                val registeredFlags = FlagRegistry.flags
                f3_2.c.get()
                (h3_2.a.f(42, 10L, "measurement.sgtm.batch.retry_max_count").get() as Long).toInt()
            }
            20 -> {
                val registeredFlags = FlagRegistry.flags
                f3_2.c.get()
                h3_2.a.f(48, 600000L, "measurement.sgtm.upload.min_delay_after_background").get() as Long
            }
            21 -> {
                val registeredFlags = FlagRegistry.flags
                f3_2.c.get()
                h3_2.a.f(65, 3600000L, "measurement.upload.interval").get() as Long
            }
            22 -> {
                val registeredFlags = FlagRegistry.flags
                f3_2.c.get()
                h3_2.a.f(53, 86400000L, "measurement.upload.stale_data_deletion_interval").get() as Long
            }
            23 -> {
                val registeredFlags = FlagRegistry.flags
                f3_2.c.get()
                (h3_2.a.f(76, 6L, "measurement.upload.retry_count").get() as Long).toInt()
            }
            24 -> {
                val registeredFlags = FlagRegistry.flags
                f3_2.c.get()
                h3_2.a.f(36, 5000L, "measurement.service_client.idle_disconnect_millis").get() as Long
            }
            // Unlike the other Long branches, kind 25 reads through r4_2 and t4_2 rather than f3_2
            // and h3_2.
            25 -> {
                val registeredFlags = FlagRegistry.flags
                r4_2.c.get()
                t4_2.a.f(4, -1L, "measurement.test.long_flag").get() as Long
            }
            26 -> {
                val registeredFlags = FlagRegistry.flags
                f3_2.c.get()
                (h3_2.a.f(23, 27L, "measurement.upload.max_item_scoped_custom_parameters").get() as Long).toInt()
            }
            27 -> {
                val registeredFlags = FlagRegistry.flags
                f3_2.c.get()
                (h3_2.a.f(67, 100L, "measurement.upload.max_bundles").get() as Long).toInt()
            }
            28 -> {
                val registeredFlags = FlagRegistry.flags
                f3_2.c.get()
                h3_2.a.h(58, "measurement.rb.attribution.uri_path", "privacy-sandbox/register-app-conversion")
                    .get() as String
            }
            else -> {
                val registeredFlags = FlagRegistry.flags
                f3_2.c.get()
                h3_2.a.h(59, "measurement.rb.attribution.query_parameters_to_remove", "").get() as String
            }
        }
    }
}
