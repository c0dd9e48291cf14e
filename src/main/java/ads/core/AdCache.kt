/*
 * Holds ads keyed by id in an insertion-ordered map guarded by a read-write lock. Lookups take the
 * read lock, while status and field updates take the write lock, so a reader never sees an update
 * that is only half applied. Updates for an id that is not in the map return without changing
 * anything.
 */
package ads.core

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import org.json.JSONObject

class AdCache {

    val ads: LinkedHashMap<String, Ad> = LinkedHashMap()
    val lock: ReentrantReadWriteLock = ReentrantReadWriteLock()

    fun getAd(adId: String): Ad? {
        lock.read {
            return ads[adId]
        }
    }

    fun updateStatus(adStatus: AdStatus, adId: String) {
        lock.writeLock().lock()
        try {
            val ad = ads[adId] ?: return
            ad.status = adStatus
            val currentTime = System.currentTimeMillis()
            // Stores the time in seconds as a Double, so 12345 ms becomes 12.345.
            ad.timestamp = currentTime / 1000.0
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun updateAd(json: JSONObject, adStatus: AdStatus, adId: String) {
        lock.writeLock().lock()
        try {
            val ad = ads[adId] ?: return

            val bundleId = json.optString("bundleId")
            if (bundleId.isNotEmpty()) {
                ad.bundleId = bundleId
            }

            val source = json.optString("dynamicDemandSource")
            if (source.isNotEmpty()) {
                // A non-empty source that parseProvider maps to null throws here, and the finally
                // block still releases the write lock.
                ad.provider = ProviderId.parseProvider(source)!!
            }

            ad.status = adStatus
        } finally {
            lock.writeLock().unlock()
        }
    }
}
