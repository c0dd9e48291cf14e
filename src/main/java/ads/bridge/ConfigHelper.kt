/*
 * Gathers many unrelated interface implementations into one class, with kind choosing the branch
 * in the methods that switch on it. The media methods pass an AssetFileDescriptor's descriptor,
 * offset and length to an extractor or retriever and expose the platform codec list. get builds a
 * scheduling Configuration with one batching strategy per priority. supply reads one measurement
 * flag per kind, and the companion holds one shared preset for each kind from 14 through 29. f, k
 * and l route ViewModel creation, where kind 1 either fails or hands off to FactoryDefaults.
 */
package ads.bridge

import android.content.res.AssetFileDescriptor
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.a1
import androidx.lifecycle.u0_2
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.e0_2
import com.facebook.f_2
import com.facebook.login.s_2
import com.facebook.p_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.g6_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.p6_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.t3
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.tc_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.v3_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.wc_2
import com.google.android.gms.internal.measurement.x3
import config.FlagSource
import events.EventCallback
import extras.ModelExtras
import factories.FactoryDefaults
import inject.Provider
import kotlin.jvm.internal.i_2
import media.CodecListSource
import migration.PostMigrationCallback
import reflection.ClassMapping
import scheduling.BatchingStrategy
import scheduling.Configuration
import scheduling.ExecutionConstraint
import sqlite.Database
import support.FlagRegistry
import support.TimeSource
import support.ValueSupplier
import tokens.TokenCache
import transport.Priority
import video.MediaInitializer
import viewmodels.ModelInstantiator
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReferenceArray

/**
 * Multi-purpose implementation whose behaviour is selected by [kind]; the shared
 * instances in the companion read the measurement flags in [supply].
 */
public open class ConfigHelper(@JvmField val kind: Int) : NodePredicate, a1, CodecListSource, MediaInitializer,
    f_2, PostMigrationCallback, Provider, EventCallback, ValueSupplier {

    /**
     * Capabilities are ignored. The result is true only when feature is exactly "secure-playback"
     * and mimeType exactly "video/avc", and null for either gives false.
     */
    override fun isFeatureSupported(
        feature: String?,
        mimeType: String?,
        capabilities: MediaCodecInfo.CodecCapabilities?
    ): Boolean {
        return "secure-playback" == feature && "video/avc" == mimeType
    }

    /**
     * No feature is ever marked as required, whatever the arguments.
     */
    override fun isFeatureRequired(feature: String?, capabilities: MediaCodecInfo.CodecCapabilities?): Boolean {
        return false
    }

    override fun onReset() {}

    override fun onEvent(type: Int, payload: Any?) {}

    override fun e(): String {
        return "fb_extend_sso_token"
    }

    /**
     * Kind 1 always throws UnsupportedOperationException. Other kinds build the model through
     * ModelInstantiator from the class alone.
     */
    override fun f(modelClass: Class<*>): ViewModel {
        when (kind) {
            1 -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
            else -> return ModelInstantiator.create(modelClass)
        }
    }

    /**
     * source must be an AssetFileDescriptor, or the cast throws ClassCastException. Passing the
     * start offset and length limits the extractor to that slice of the descriptor, not the whole
     * file behind it.
     */
    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, source: Any?) {
        val descriptor = source as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    /**
     * Each call builds a new Configuration on a TimeSource created with 12. DEFAULT and HIGHEST
     * share the empty flag set, while VERY_LOW gets a set holding only DEVICE_IDLE.
     */
    override fun get(): Any {
        val clock = TimeSource(12)
        val map = HashMap<Priority, BatchingStrategy>()
        val flags = Collections.EMPTY_SET
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        val defaultStrategy = BatchingStrategy(30000L, 86400000L, flags)
        map[Priority.DEFAULT] = defaultStrategy
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        val highestStrategy = BatchingStrategy(1000L, 86400000L, flags)
        map[Priority.HIGHEST] = highestStrategy
        if (flags == null) {
            throw NullPointerException("Null flags")
        }
        val constraints = arrayOf(ExecutionConstraint.DEVICE_IDLE)
        // Callers holding this set cannot add or remove constraints through the unmodifiable
        // wrapper.
        val idleFlags = Collections.unmodifiableSet(HashSet(Arrays.asList(*constraints)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        val veryLowStrategy = BatchingStrategy(86400000L, 86400000L, idleFlags)
        map[Priority.VERY_LOW] = veryLowStrategy
        // The check passes only if every Priority value has an entry. Adding a Priority constant
        // without registering a strategy above makes get throw IllegalStateException.
        if (map.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        HashMap<Any, Any>()
        return Configuration(clock, map)
    }

    /**
     * Passes straight through to MediaCodecList, so valid indexes for getCodecInfoAt run from 0 to
     * getCodecCount() - 1.
     */
    override fun getCodecCount(): Int {
        return MediaCodecList.getCodecCount()
    }

    override fun getCodecInfoAt(index: Int): MediaCodecInfo {
        return MediaCodecList.getCodecInfoAt(index)
    }

    /**
     * A node is accepted only if it is a ValueNode whose value is a String. Any other node type
     * throws ClassCastException rather than returning false.
     */
    override fun test(node: Node): Boolean {
        return (node as ValueNode).value() is String
    }

    override fun i(): String {
        return "oauth/access_token"
    }

    /**
     * After migration, rows whose last_enqueue_time is 0 are set to -1; rows with any other value
     * stay as they are.
     */
    override fun onPostMigrate(db: Database) {
        db.execSql("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }

    /**
     * Kind 1 returns a new u0_2 without looking at the class or extras. Other kinds turn
     * modelClass into a Java class through ClassMapping and call l.
     */
    override fun k(modelClass: i_2, extras: ModelExtras): ViewModel {
        return when (kind) {
            1 -> u0_2()
            else -> l(ClassMapping.javaClassOf(modelClass), extras)
        }
    }

    /**
     * Kind 1 passes this helper, the class and the extras to FactoryDefaults. Other kinds drop the
     * extras and fall through to f, which for those kinds uses ModelInstantiator, so kind 1 never
     * reaches the throwing branch of f by this path.
     */
    override fun l(modelClass: Class<*>, extras: ModelExtras): ViewModel {
        return when (kind) {
            1 -> FactoryDefaults.create(this, modelClass, extras)
            else -> f(modelClass)
        }
    }

    /**
     * Same AssetFileDescriptor slicing as initializeExtractor, applied to a metadata retriever; a
     * non-descriptor source throws ClassCastException.
     */
    override fun initializeRetriever(retriever: MediaMetadataRetriever, source: Any?) {
        val descriptor = source as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    /** Returns the shared [e0_2], creating it on first use. */
    @Synchronized
    public fun sharedInstance(): e0_2 {
        // The instance is created only when the static e0_2.e is empty and is then stored there,
        // so later calls return whatever that field holds. It is built from the
        // LocalBroadcastManager for the context from p_2.a() and a TokenCache created with 5.
        if (e0_2.e == null) {
            val instance = LocalBroadcastManager.getInstance(p_2.a())
            e0_2.e = e0_2(instance, TokenCache(5))
        }
        val current = e0_2.e
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
        return current
    }

    override fun secureDecodersExplicit(): Boolean {
        return false
    }

    /**
     * Each kind returns the current value of one flag, after calling get on its group holder
     * (f3_2.c, or r4_2.c for kinds 24 and 25). The f calls take a number, a Long default and a
     * name, and the h calls take a number, a name and a String default. Any kind without its own
     * branch, 29 among them, reads the max retry delay flag.
     */
    override fun supply(): Any? {
        when (kind) {
            14 -> {
                val flagHolder = v3_2.c.b.b as w3_2
                val booleanValue = x3.a.get() as Boolean
                return booleanValue
            }
            15 -> {
                val registered = FlagRegistry.flags
                val flagHolder = s3_2.c.b.b as t3
                return u3_2.a.get() as String?
            }
            16 -> {
                val registered = FlagRegistry.flags
                f3_2.c.get()
                // The flag is read as Long with default 10000, then narrowed by toInt. For
                // example, a stored 5000000000 would wrap to 705032704, so values outside Int
                // range do not come back unchanged.
                return (h3_2.a.f(68, 10000L, "measurement.upload.max_conversions_per_day").get() as Long).toInt()
            }
            17 -> {
                val registered = FlagRegistry.flags
                f3_2.c.get()
                return h3_2.a.h(44, "measurement.sgtm.service_upload_apps_list", "").get() as String?
            }
            18 -> {
                val registered = FlagRegistry.flags
                f3_2.c.get()
                return h3_2.a.f(41, 1800000L, "measurement.sgtm.batch.retry_interval").get() as Long?
            }
            19 -> {
                val registered = FlagRegistry.flags
                f3_2.c.get()
                return h3_2.a.f(50, 5000L, "measurement.sgtm.upload.min_delay_after_startup").get() as Long?
            }
            20 -> {
                val registered = FlagRegistry.flags
                f3_2.c.get()
                return h3_2.a.f(63, 43200000L, "measurement.upload.backoff_period").get() as Long?
            }
            21 -> {
                val registered = FlagRegistry.flags
                f3_2.c.get()
                return h3_2.a.f(28, 500L, "measurement.upload.minimum_delay").get() as Long?
            }
            22 -> {
                val registered = FlagRegistry.flags
                f3_2.c.get()
                return h3_2.a.h(8, "measurement.config.url_scheme", "https").get() as String?
            }
            23 -> {
                val registered = FlagRegistry.flags
                f3_2.c.get()
                // Same narrowing as kind 16; the default of 4 passes through toInt unchanged.
                return (h3_2.a.f(17, 4L, "measurement.lifetimevalue.max_currency_tracked").get() as Long).toInt()
            }
            24 -> {
                val registered = FlagRegistry.flags
                r4_2.c.get()
                return t4_2.a.h(5, "measurement.test.string_flag", "---").get() as String?
            }
            25 -> {
                val registered = FlagRegistry.flags
                r4_2.c.get()
                val flagSet: g6_2 = t4_2.a
                @Suppress("UNCHECKED_CAST")
                val cache = flagSet.c as AtomicReferenceArray<Any?>
                // Unlike the other kinds, this flag is cached in slot 2 of the holder's
                // AtomicReferenceArray and built only when that slot is empty.
                var flag = cache.get(2) as wc_2?
                if (flag == null) {
                    // Create the flag lazily and publish it, falling back to whatever another thread stored.
                    val source = (flagSet.d as p6_2).c as FlagSource
                    val created: wc_2 = tc_2("measurement.test.double_flag", source)
                    // The loop repeats only while slot 2 is still null after a failed exchange.
                    // Once any flag is present, the loop exits and the stored flag is read, so
                    // every caller uses the same instance.
                    do {
                        if (cache.compareAndSet(2, null, created)) {
                            return created.get() as Double?
                        }
                    } while (cache.get(2) == null)
                    flag = cache.get(2) as wc_2
                }
                return flag.get() as Double?
            }
            26 -> {
                val registered = FlagRegistry.flags
                f3_2.c.get()
                return h3_2.a.f(61, 604800000L, "measurement.sdk.attribution.cache.ttl").get() as Long?
            }
            27 -> {
                val registered = FlagRegistry.flags
                f3_2.c.get()
                return h3_2.a.h(60, "measurement.rb.attribution.uri_scheme", "https").get() as String?
            }
            28 -> {
                val registered = FlagRegistry.flags
                f3_2.c.get()
                return h3_2.a.h(80, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot").get() as String?
            }
            else -> {
                val registered = FlagRegistry.flags
                f3_2.c.get()
                // Same toInt narrowing as kind 16, applied to a Long default of 16.
                return (h3_2.a.f(54, 16L, "measurement.rb.attribution.max_retry_delay_seconds").get() as Long).toInt()
            }
        }
    }

    /**
     * There is one preset per supply kind, from 14 through 29, each holding no state but its kind,
     * so any caller can share them. instance is a separate mutable slot that no member here reads.
     */
    companion object {
        @JvmField
        var instance: ConfigHelper? = null

        @JvmField
        val BOOLEAN_MEASUREMENT_FLAG = ConfigHelper(14)

        @JvmField
        val STRING_MEASUREMENT_FLAG = ConfigHelper(15)

        @JvmField
        val MAX_CONVERSIONS_PER_DAY = ConfigHelper(16)

        @JvmField
        val SGTM_SERVICE_UPLOAD_APPS_LIST = ConfigHelper(17)

        @JvmField
        val SGTM_BATCH_RETRY_INTERVAL = ConfigHelper(18)

        @JvmField
        val SGTM_UPLOAD_MIN_DELAY_AFTER_STARTUP = ConfigHelper(19)

        @JvmField
        val UPLOAD_BACKOFF_PERIOD = ConfigHelper(20)

        @JvmField
        val UPLOAD_MINIMUM_DELAY = ConfigHelper(21)

        @JvmField
        val CONFIG_URL_SCHEME = ConfigHelper(22)

        @JvmField
        val MAX_CURRENCY_TRACKED = ConfigHelper(23)

        @JvmField
        val TEST_STRING_FLAG = ConfigHelper(24)

        @JvmField
        val TEST_DOUBLE_FLAG = ConfigHelper(25)

        @JvmField
        val ATTRIBUTION_CACHE_TTL = ConfigHelper(26)

        @JvmField
        val ATTRIBUTION_URI_SCHEME = ConfigHelper(27)

        @JvmField
        val ATTRIBUTION_USER_PROPERTIES = ConfigHelper(28)

        @JvmField
        val ATTRIBUTION_MAX_RETRY_DELAY_SECONDS = ConfigHelper(29)

        /** Creates the bundle of an auth logger event with empty method, result, error and extras entries. */
        @JvmStatic
        fun createAuthLoggerBundle(authLoggerId: String?): Bundle {
            val executor: ScheduledExecutorService = s_2.c
            val bundle = Bundle()
            // The numeric prefixes belong to the key strings themselves. The timestamp is the
            // current wall-clock time in milliseconds, and authLoggerId may be null, which is
            // stored as given.
            bundle.putLong("1_timestamp_ms", System.currentTimeMillis())
            bundle.putString("0_auth_logger_id", authLoggerId)
            bundle.putString("3_method", "")
            bundle.putString("2_result", "")
            bundle.putString("5_error_message", "")
            bundle.putString("4_error_code", "")
            bundle.putString("6_extras", "")
            return bundle
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // True only on the thread whose Looper is the main one; a thread with no Looper gets
            // null and so false.
            return Looper.myLooper() == Looper.getMainLooper()
        }
    }
}
