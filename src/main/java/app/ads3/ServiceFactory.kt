/*
 * Produces one service or value per call, chosen by the integer kind given at construction, and
 * returns it as Any? for the caller to cast. Most kinds build a new handler around a collaborator
 * fetched from ServiceProvider.registry at call time. Other kinds return StatelessHandler members,
 * a clock reading, a platform check, the Unity Ads version or a fixed SdkError. The factory keeps
 * no state besides kind, so each invoke repeats the registry lookup and construction.
 */
package app.ads3

import ads.attribution.AndroidAttribution
import ads.di.ServiceProvider
import ads.handler.DeviceInfoHandler
import ads.handler.RequestHandler
import ads.handler.SessionHandler
import ads.handler.StatelessHandler
import ads.handler.UseCaseHandler
import ads.internal.DeviceInfoRepository
import ads.internal.SessionRepository
import ads.offerwall.GetIsOfferwallAdReady
import ads.om.GetOmData
import ads.request.RequestType
import android.os.Build
import android.os.SystemClock

import com.unity3d.ads.UnityAds
import mediation.core.LogCategory
import mediation.core.SdkError
import mediation.report.ErrorReporter
import mediation.util.ValueHolder

// One factory type for many providers; kind selects what invoke() produces.
public class ServiceFactory(public val kind: Int) : () -> Any? {

    public constructor(module: ServiceModule, kind: Int) : this(kind)

    override fun invoke(): Any? {
        return when (kind) {
            // The as casts throw if the registry yields null or an object of another type, so a
            // missing registration fails here rather than later.
            0 -> SessionHandler(
                ServiceProvider.registry.getService("", SessionRepository::class) as SessionRepository,
                2,
            )
            1 -> UseCaseHandler(
                0,
                ServiceProvider.registry.getService("", CanOpenIntent::class) as CanOpenIntent,
            )
            2 -> DeviceInfoHandler(
                ServiceProvider.registry.getService("", DeviceInfoRepository::class) as DeviceInfoRepository,
                3,
            )
            3 -> UseCaseHandler(
                5,
                ServiceProvider.registry.getService("", SendPrivacyUpdateRequest::class) as SendPrivacyUpdateRequest,
            )
            4 -> SessionHandler(
                ServiceProvider.registry.getService("", SessionRepository::class) as SessionRepository,
                6,
            )
            5 -> UseCaseHandler(
                2,
                ServiceProvider.registry.getService("", GetIfFileCache::class) as GetIfFileCache,
            )
            6 -> DeviceInfoHandler(
                ServiceProvider.registry.getService("", DeviceInfoRepository::class) as DeviceInfoRepository,
                2,
            )
            7 -> UseCaseHandler(
                4,
                ServiceProvider.registry.getService("", GetOmData::class) as GetOmData,
            )
            8 -> UseCaseHandler(
                1,
                ServiceProvider.registry.getService("", AndroidAttribution::class) as AndroidAttribution,
            )
            9 -> SessionHandler(
                ServiceProvider.registry.getService("", SessionRepository::class) as SessionRepository,
                3,
            )
            10 -> SessionHandler(
                ServiceProvider.registry.getService("", SessionRepository::class) as SessionRepository,
                5,
            )
            // Kinds 11, 17 and 19 to 23 hand back StatelessHandler members directly instead of
            // building a handler.
            11 -> StatelessHandler.sixth
            12 -> DeviceInfoHandler(
                ServiceProvider.registry.getService("", DeviceInfoRepository::class) as DeviceInfoRepository,
                4,
            )
            13 -> UseCaseHandler(
                3,
                ServiceProvider.registry.getService("", GetIsOfferwallAdReady::class) as GetIsOfferwallAdReady,
            )
            // Kinds 14 to 16 share one executor type and differ only in the RequestType value
            // passed along.
            14 -> RequestHandler(
                9,
                ServiceProvider.registry.getService("", ExecuteAdViewerRequest::class) as ExecuteAdViewerRequest,
                RequestType.GET,
            )
            15 -> RequestHandler(
                9,
                ServiceProvider.registry.getService("", ExecuteAdViewerRequest::class) as ExecuteAdViewerRequest,
                RequestType.POST,
            )
            16 -> RequestHandler(
                9,
                ServiceProvider.registry.getService("", ExecuteAdViewerRequest::class) as ExecuteAdViewerRequest,
                RequestType.HEAD,
            )
            17 -> StatelessHandler.seventh
            18 -> DeviceInfoHandler(
                ServiceProvider.registry.getService("", DeviceInfoRepository::class) as DeviceInfoRepository,
                5,
            )
            19 -> StatelessHandler.fifth
            20 -> StatelessHandler.second
            21 -> StatelessHandler.first
            22 -> StatelessHandler.third
            23 -> StatelessHandler.fourth
            // Read at each call, so the value is the current milliseconds since boot, deep sleep
            // included.
            24 -> SystemClock.elapsedRealtime()
            25 -> ValueHolder(1)
            // True on API level 30 and above, false below.
            26 -> Build.VERSION.SDK_INT >= 30
            27 -> {
                // Looked up reflectively so a missing Unity Ads SDK yields null.
                var version: String? = null
                try {
                    // invoke(null) calls the static getVersion; a result that isn't a String
                    // leaves version null.
                    val result = UnityAds::class.java.getMethod("getVersion").invoke(null)
                    if (result is String) {
                        version = result
                    }
                } catch (e: Throwable) {
                    // Any failure is reported and logged, then null is returned instead of the
                    // error propagating.
                    ErrorReporter.instance.report(e)
                    LogCategory.INTERNAL.log(e.message)
                }
                version
            }
            // Kind 28 and the fallback for every other value, negatives included, return an
            // SdkError instead of throwing.
            28 -> SdkError(10000, "Load task config is null")
            else -> SdkError(7115, "Loading failed due to SDK not being initialized.")
        }
    }
}
