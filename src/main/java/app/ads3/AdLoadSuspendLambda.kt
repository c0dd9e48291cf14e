/*
 * Offers two ways to run cacheAsset on a NativeAssetCacher, differing only in how failures reach
 * the caller.
 */
package app.ads3

import ads.config.AdObject
import ads.proto.AdRequestData
import java.util.concurrent.CancellationException

// Failures other than cancellation are ignored.
internal suspend fun NativeAssetCacher.cacheAssetGuarded(adRequest: AdRequestData, adObject: AdObject) {
    runCatching {
        cacheAsset(adRequest = adRequest, adObject = adObject)
    }.onFailure { error ->
        if (error is CancellationException) throw error
    }
}

/**
 * Any failure, cancellation included, reaches the caller.
 */
internal suspend fun NativeAssetCacher.cacheAssetDirect(adRequest: AdRequestData, adObject: AdObject) {
    cacheAsset(adRequest = adRequest, adObject = adObject)
}
