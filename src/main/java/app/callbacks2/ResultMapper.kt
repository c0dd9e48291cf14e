/*
 * Acts as one function object whose kind picks one of thirty conversions. Each branch first casts
 * the input to the type it expects, so an input of the wrong type makes the cast throw. Most
 * branches delegate to static helpers. The inline ones build a cached asset record, remap a
 * display state, label a stack frame, build a banner product config and test for null, and one
 * runs a task on the background executor.
 */
package app.callbacks2

import android.content.Context
import ads.config.AssetLoadResult
import ads.config.AssetLoadSuccess
import ads.config.AssetSource
import ads.config.CachedAsset
import ads.config.DisplayEvents
import ads.core.FeaturesConfig
import ads.core.MediationUtils
import ads.core.ProductDetailsHolder
import com.chartboost.sdk.impl.al_2
import com.chartboost.sdk.impl.b9_2
import com.chartboost.sdk.impl.ba_2
import com.chartboost.sdk.impl.da
import com.chartboost.sdk.impl.dl
import com.chartboost.sdk.impl.j2_2
import com.chartboost.sdk.impl.kd_2
import com.chartboost.sdk.impl.le_2
import com.chartboost.sdk.impl.nd_2
import com.google.android.gms.appset.AppSetIdInfo
import com.inmobi.media.b8_2
import com.inmobi.media.d70
import com.inmobi.media.g40
import com.inmobi.media.iy
import com.inmobi.media.j00
import com.inmobi.media.r5_2
import com.inmobi.media.rn_2
import com.inmobi.media.s40
import com.inmobi.media.s9_2
import com.inmobi.media.th_2
import com.inmobi.media.u10
import com.inmobi.media.un_2
import com.inmobi.media.x_2
import com.inmobi.media.z20
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import executor.BackgroundExecutor
import app.serial2.ParserOptions
import java.lang.ref.WeakReference
import org.json.JSONObject

/** Maps [input] with the conversion selected by [kind]. */
class ResultMapper(val kind: Int) : (Any?) -> Any? {
    /**
     * Any kind outside 0 to 28 reaches the else branch, which casts the input to j2_2.
     */
    override operator fun invoke(input: Any?): Any? = when (kind) {
        0 -> iy.a(input as Map.Entry<*, *>)
        1 -> j00.a(input as WeakReference<*>)
        2 -> r5_2.a(input as AppSetIdInfo)
        3 -> s40.b(input as String)
        4 -> s40.a(input as g40)
        5 -> s40.b(input as g40)
        6 -> s9_2.a(input as b8_2)
        7 -> th_2.a(input as d70)
        8 -> u10.a(input as String)
        9 -> un_2.a(input as rn_2)
        10 -> x_2.a(input as b8_2)
        11 -> z20.a(input as String)
        12 -> {
            val result = input as AssetLoadResult
            // Only a successful load yields a CachedAsset, flagged true when its source is LOCAL
            // and sized by the file's byte length, which File.length gives as 0 for a missing
            // file; any other result maps to null.
            val localResult = result as? AssetLoadSuccess
            localResult?.let {
                CachedAsset(it.source == AssetSource.LOCAL, it.asset.file.length())
            }
        }
        13 -> {
            val state = input as DisplayEvents
            // NOT_INITIALIZED and FAILED both become INITIALIZING; for example, FAILED maps to
            // INITIALIZING, while every other state is returned as it is.
            if (state == DisplayEvents.NOT_INITIALIZED || state == DisplayEvents.FAILED) {
                DisplayEvents.INITIALIZING
            } else {
                state
            }
        }
        14 -> TimeoutConfigurations.a(input as JSONObject)
        15 -> {
            val runnable = input as Runnable
            // Hands the task to BackgroundExecutor.executeNow and returns Unit, not any result of
            // the task.
            BackgroundExecutor.executeNow(runnable)
            Unit
        }
        16 -> {
            // Produces a short frame label, e.g. class com.x.Foo with method bar gives
            // com.x.Foo.bar, with no file name or line.
            val element = input as StackTraceElement
            "${element.className}.${element.methodName}"
        }
        17 -> {
            val features = input as JSONObject
            val productDetailsHolder = ProductDetailsHolder()

            // bannerRefreshConfig is read only when the key is present; optJSONObject also gives
            // null when the value is not an object, so the safe calls below then do nothing.
            val bannerConfig = if (features.has("bannerRefreshConfig")) {
                features.optJSONObject("bannerRefreshConfig")
            } else {
                null
            }

            bannerConfig?.optInt("refreshInterval", 25000)
            bannerConfig?.optBoolean("enabled", true)
            bannerConfig?.let {
                if (it.has("visibilityCheckerInterval") && !it.isNull("visibilityCheckerInterval")) {
                    it.optLong("visibilityCheckerInterval")
                }
            }

            if (features.has("maxScreenHeightPercentage")) {
                features.optInt("maxScreenHeightPercentage")
            }

            // Without the key the sizes fall back to BANNER then LEADERBOARD; with it,
            // getJSONArray throws JSONException if the value is not an array.
            val adaptiveFallbackSizes = if (features.has("adaptiveFallbackSizes")) {
                features.getJSONArray("adaptiveFallbackSizes")
                    .let(MediationUtils::jsonArrayToList)
            } else {
                listOf("BANNER", "LEADERBOARD")
            }

            productDetailsHolder.adaptiveFallbackSizes = adaptiveFallbackSizes
            productDetailsHolder
        }
        // Kinds 18 and 19 build the same FeaturesConfig from the JSON object.
        18 -> FeaturesConfig(input as JSONObject)
        19 -> FeaturesConfig(input as JSONObject)
        // Returns true only for a null input; any non-null value gives false.
        20 -> input == null
        21 -> al_2.c(input as Context)
        22 -> b9_2.b(input as Context)
        23 -> ba_2.a(input as da)
        24 -> ba_2.c(input as da)
        25 -> ba_2.b(input as da)
        26 -> dl.b(input as Context)
        27 -> kd_2.a(input as Context)
        28 -> le_2.a(input as ParserOptions)
        else -> nd_2.a(input as j2_2)
    }
}
