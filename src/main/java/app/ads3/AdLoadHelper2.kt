/*
 * Caches an ad's assets in two tiers. Assets flagged forceCache are cached concurrently and
 * awaited. Only when none of them fails or returns a ConfigItem is a success timing recorded and
 * the rest started in the background on the ad object's scope. Otherwise a failure timing with a
 * reason is recorded, and the Boolean result tells which path ran.
 */
package app.ads3

import ads.config.AdObject
import ads.config.ConfigItem
import ads.proto.AdRequestData
import android.support.v4.media.session.b_2
import app.audio.Utils
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class AdLoadHelper2(
    private val cacheFile: CacheFile,
    private val sendDiagnosticEvent: SendDiagnosticEvent
) {
    private companion object {
        /**
         * Passes the asset's URL, its requiredByWebview and forceCache flags and the ad object to
         * cacheFile, and returns that call's result unchanged.
         */
        private suspend fun cacheAsset(
            cacheFile: CacheFile,
            assetPb: AdRequestData,
            configItemObject: AdObject<*>
        ): Any? {
            return cacheFile(assetPb.url, configItemObject, null, requiredByWebview = assetPb.requiredByWebview, forceCache = assetPb.forceCache)
        }
    }

    suspend fun cacheAssets(
        configItemObject: AdObject<*>,
        assets: List<AdRequestData>
    ): Boolean {
        val cacheAssetsForceTime = TimeSource.Monotonic.markNow()

        // first holds the assets with forceCache set and second the rest; with no forced assets,
        // awaitAll gets an empty list and the call counts as success.
        val assetsWithFf = assets.partition { it.forceCache }
        // Cancellation is rethrown; any other failure becomes the error reason
        val forcedResult = try {
            Result.success(coroutineScope { assetsWithFf.first.map { async { cacheAsset(cacheFile, it, configItemObject) } }.awaitAll() })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        val failure = forcedResult.exceptionOrNull()
        // A thrown error gives its message or its class name; otherwise the first ConfigItem among
        // the results gives its kind name, so results [null, ConfigItem] yield that item's kind.
        val errorReason = when {
            failure != null -> failure.message ?: failure.javaClass.simpleName
            else -> forcedResult.getOrNull().orEmpty().filterIsInstance<ConfigItem>().firstOrNull()?.kind?.name
        }

        val totalAssetCacheTimeMs = Utils.longToDouble(cacheAssetsForceTime)
        if (errorReason == null) {
            b_2.o(
                sendDiagnosticEvent,
                "native_asset_cache_success_time",
                totalAssetCacheTimeMs,
                null,
                null,
                configItemObject,
                null,
                null,
                236
            )

            // These are launched without waiting, so their outcome never affects the returned
            // value.
            for (asset in assetsWithFf.second) {
                configItemObject.scope.launch {
                    cacheAsset(cacheFile, asset, configItemObject)
                }
            }
        } else {
            b_2.o(
                sendDiagnosticEvent,
                "native_asset_cache_failure_time",
                totalAssetCacheTimeMs,
                mapOf("reason_debug" to errorReason),
                null,
                configItemObject,
                null,
                null,
                232
            )
        }

        return errorReason == null
    }
}
