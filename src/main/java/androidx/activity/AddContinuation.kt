/*
 * Runs one of many unrelated small actions, chosen by an integer kind, against a payload cast to
 * the type that kind expects, and returns that action's result, null or Unit. The branches cover
 * reporting an activity as drawn, room and lifecycle helpers, ad expiry callbacks, serialization
 * descriptors, and enqueuing a work continuation inside a database transaction. Others read app
 * meta-data, resources, assets and files through the shared application context. Both constructor
 * values are read-only, so one instance runs the same branch every time it is invoked.
 */
package androidx.activity

import android.content.pm.PackageManager

import androidx.lifecycle.c1
import androidx.lifecycle.s0_2
import androidx.work.impl.WorkDatabase

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality
import com.unity3d.ads.BannerAd
import com.unity3d.ads.InterstitialAd
import com.unity3d.ads.RewardedAd
import com.unity3d.ads.RewardedOffersAd

import ads.config.AdQualityVersionReader
import ads.config.BootConfigReader
import ads.config.GoogleAppIdReader
import ads.config.UniversalRequestFileProvider

import ads.config.AdObject
import adstorage.AdTask
import bytes.ByteStringConversions
import descriptorbuilders.DescriptorBuilders
import descriptors.ContextBoundDescriptor
import descriptors.Descriptor
import descriptors.DescriptorImpl
import descriptors.OpenPolymorphicKind
import exchange.TestModeReader
import files.DataFiles
import flow.ReadOnlyValueFlow
import identifiers.UuidFactory
import ads4.AppContext
import messages.MessageEnvelope
import reflection.TypeInfo
import serializers.PolymorphicBaseSerializer
import sources.Source
import sqldriver.Driver
import sync.AwaitingTask
import workimpl.ContinuationImpl
import workimpl.SchedulerRunner
import workutil.ContinuationEnqueuer
import workutil.ContinuationLimits
import wrappers.SourceWrapper

import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.Callable

import kotlinx.serialization.internal.c2_2

/**
 * Built with a fixed kind and payload and invoked later as a plain function; a payload of the
 * wrong type for its kind makes the cast throw on invocation.
 */
class AddContinuation(val kind: Int, val payload: Any?) : () -> Any? {
    override operator fun invoke(): Any? {
        // Kinds 0 to 28 have explicit branches; any other value, including a negative one, falls
        // to the final branch, which runs the payload as an AdTask.
        return when (kind) {
            0 -> {
                (payload as ComponentActivity).reportFullyDrawn()
                null
            }
            1 -> ReadOnlyValueFlow((payload as androidx.lifecycle.a0_2).j)
            2 -> s0_2.f((payload as c1))
            3 -> {
                // True when the object reached through h.a is not in compatibility mode, or when
                // it is and isOpenInternal reports it open.
                val h = (payload as androidx.room.l_2)
                !h.a.`inCompatibilityMode$room_runtime_release`() || h.a.isOpenInternal()
            }
            4 -> (payload as Runnable).run()
            5 -> (payload as Callable<*>).call()
            6 -> {
                // The payload is only type-checked; every call returns a new random UUID string.
                payload as UuidFactory
                java.util.UUID.randomUUID().toString()
            }
            // Blocks the calling thread until the latch counts down to zero.
            7 -> {
                (payload as AwaitingTask).latch.await()
                Unit
            }
            // Kinds 8 to 11 each notify the ad's expiry listener, passing the ad itself; with no
            // listener set nothing happens.
            8 -> {
                (payload as BannerAd).onAdExpired?.onAdExpired(payload)
                Unit
            }
            9 -> {
                (payload as InterstitialAd).onAdExpired?.onAdExpired(payload)
                Unit
            }
            10 -> {
                (payload as RewardedAd).onAdExpired?.onAdExpired(payload)
                Unit
            }
            11 -> {
                (payload as RewardedOffersAd).onAdExpired?.onAdExpired(payload)
                Unit
            }
            12 -> {
                val serializer = payload as PolymorphicBaseSerializer
                // Builds a descriptor named kotlinx.serialization.Polymorphic of open polymorphic
                // kind with no element descriptors plus the y_2 action for this serializer, then
                // binds it to the serializer's base class.
                ContextBoundDescriptor(
                    DescriptorBuilders.build(
                        "kotlinx.serialization.Polymorphic",
                        OpenPolymorphicKind.INSTANCE,
                        arrayOf<Descriptor>(),
                        androidx.room.y_2(7, serializer)
                    ),
                    serializer.baseClass
                )
            }
            // Reads the first element, so an empty list throws IndexOutOfBoundsException.
            13 -> ((payload as ArrayList<*>)[0] as TypeInfo).classifier
            14 -> {
                val sch = (payload as ContinuationImpl)
                val runtime = sch.workRuntime
                // A continuation whose own ids show up among its prerequisites forms a cycle
                val visited = HashSet<String>()
                visited.addAll(sch.ids)
                val prerequisites = ContinuationImpl.prerequisitesFor(sch)
                // Example: a continuation with ids {A} whose prerequisites include A throws before
                // any database work, while one whose prerequisites are {B, C} continues.
                val hasCycles = visited.any { prerequisites.contains(it) }
                if (!hasCycles) {
                    visited.removeAll(sch.ids)
                }
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($sch)")
                }
                val database: WorkDatabase = runtime.database
                val configuration = runtime.configuration
                // The limits check and the enqueue share one transaction; endTransaction in the
                // finally block commits only if setTransactionSuccessful was reached, so a throw
                // from either step rolls both back and then propagates.
                database.beginTransaction()
                val needsScheduling = try {
                    ContinuationLimits.check(database, configuration, sch)
                    val result = ContinuationEnqueuer.enqueue(sch)
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                // Schedulers run only after the transaction has ended, and only when enqueue
                // reported that scheduling is needed.
                if (needsScheduling) {
                    SchedulerRunner.schedule(configuration, runtime.database, runtime.schedulers)
                }
                Unit
            }
            15 -> {
                val ad = payload as AdObject
                // A malformed id makes UUID.fromString throw; that and any failure in the
                // repository lookup yield null instead of an exception.
                runCatching {
                    ad.repository.get(
                        ByteStringConversions.fromUuid(
                            UUID.fromString(ad.id)
                        )
                    )
                }.getOrNull()
            }
            16 -> SourceWrapper(payload as Source)
            17 -> {
                val descriptor = payload as DescriptorImpl
                c2_2.hashCodeImpl(descriptor, descriptor.typeParameterDescriptors)
            }
            18 -> {
                payload as TestModeReader
                val context = AppContext.appContext
                // Null when the context is unset, the app has no meta-data bundle, or the
                // ExchangeTestMode key is absent; otherwise the stored int.
                if (context != null) {
                    context.packageManager
                        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                        .metaData?.let { meta ->
                            if (meta.containsKey("ExchangeTestMode")) {
                                meta.getInt("ExchangeTestMode")
                            } else null
                        }
                } else null
            }
            19 -> {
                val logger = (payload as AdQualityVersionReader).logger
                try {
                    // A blank version string counts as none and gives null. The three linkage
                    // errors are logged at debug level and any other throwable as an error, and
                    // every failure returns null.
                    IronSourceAdQuality.getSDKVersion()?.takeIf { !it.isBlank() }
                } catch (e: NoClassDefFoundError) {
                    logger.debug { "Ad Quality SDK not available: ${e.message}" }
                    null
                } catch (e: ClassNotFoundException) {
                    logger.debug { "Ad Quality SDK not available: ${e.message}" }
                    null
                } catch (e: NoSuchMethodError) {
                    logger.debug { "Ad Quality SDK not available: ${e.message}" }
                    null
                } catch (e: Throwable) {
                    logger.error("Failed to get Ad Quality version", e)
                    null
                }
            }
            // Kinds 20 to 22 build the same text that kind 19 logs for each linkage error, from
            // the error's message.
            20 -> "Ad Quality SDK not available: ${(payload as NoClassDefFoundError).message}"
            21 -> "Ad Quality SDK not available: ${(payload as ClassNotFoundException).message}"
            22 -> "Ad Quality SDK not available: ${(payload as NoSuchMethodError).message}"
            23 -> {
                payload as GoogleAppIdReader
                val context = AppContext.appContext
                if (context != null) {
                    runCatching {
                        val identifier = context.resources
                            .getIdentifier("google_app_id", "string", context.packageName)
                        // getIdentifier returns 0 when no such string resource exists, which gives
                        // null instead of a lookup on id 0.
                        identifier.takeIf { it != 0 }?.let { context.getString(it) }
                    }.getOrNull()
                } else null
            }
            24 -> {
                payload as BootConfigReader
                val assets = AppContext.appContext?.assets
                if (assets != null) {
                    try {
                        // Each line goes to the y_2 action bound to the map being built, and use
                        // closes the stream even if that throws. A missing file or an unset
                        // context gives an empty map, while other I/O errors propagate.
                        assets.open("bin/Data/boot.config").use { stream ->
                            buildMap<String, String> {
                                stream.bufferedReader().forEachLine(androidx.room.y_2(11, this))
                            }
                        }
                    } catch (e: FileNotFoundException) {
                        emptyMap<String, String>()
                    }
                } else {
                    emptyMap<String, String>()
                }
            }
            25 -> {
                payload as UniversalRequestFileProvider
                // Unlike the readers above, an unset context here is an error rather than null.
                val context = AppContext.appContext
                    ?: throw IllegalStateException("UniversalRequestDataStore: ApplicationContext not initialized")
                DataFiles.fileFor(context, "universal_request.pb")
            }
            26 -> (payload as Driver).open(":memory:")
            // Returns the encoded message bytes prefixed with "2:".
            27 -> {
                "2:" + ByteStringConversions.encode(
                    (payload as MessageEnvelope).message.toByteString()
                )
            }
            28 -> kotlin.jvm.internal.q_2.a(payload as Array<*>)
            else -> {
                (payload as AdTask).execute()
                Unit
            }
        }
    }
}
