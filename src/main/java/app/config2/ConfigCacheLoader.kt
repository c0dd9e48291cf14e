/*
 * Loads an app's config from the database when the cache has no entry for it. The loader checks
 * the id and makes sure the owner is initialised. A missing record gives null. Otherwise it logs
 * the miss, parses the payload, stores the parsed config through the owner and returns whatever
 * eesCache then holds for the id.
 */
package app.config2

import androidx.recyclerview.widget.g2_2
import app.codec.Monitor
import checks.Checks
import com.google.android.gms.internal.measurement.q6
import store.EntryStore

class ConfigCacheLoader(@JvmField val owner: ConfigStore) : g2_2(20) {
    override fun c(o: Any?): Any? {
        // The key must be a String; any other key type fails this cast with ClassCastException.
        val appId: String = o as String
        Checks.notEmpty(appId)
        val owner = this.owner
        owner.ensureInitialized()
        Checks.notEmpty(appId)
        val database = owner.storage.database
        Components.checkInitialized(database)
        val record = database.loadConfig(appId)
        val found = record
        // With no stored record nothing is logged, parsed or stored.
        if (found == null) return null

        val logger = (owner.host as PackChangeListener).logger
        PackChangeListener.checkInitialized(logger)
        logger.debug.log(appId, "Populate EES config from database on cache miss. appId")

        // storeConfig must run before the snapshot below, because the return value is read back
        // from eesCache rather than taken from the parsed config.
        owner.storeConfig(appId, owner.parseConfig(appId, found.payload as ByteArray))

        val cache = owner.eesCache
        // Copies the cached entries while holding the cache lock
        val map: Map<Any?, Any?> = synchronized(cache.g as Monitor) {
            val entries = (cache.b as EntryStore).map.entries
            val copy = LinkedHashMap<Any?, Any?>(entries.size)
            for (entry in (cache.b as EntryStore).map.entries) {
                copy.put(entry.key, entry.value)
            }
            copy
        }
        // A key absent from the snapshot yields null.
        return map[appId] as q6?
    }
}
