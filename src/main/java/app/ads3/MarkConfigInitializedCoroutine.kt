/*
 * Sets the private-storage flag configuration.hasInitialized to true, then flushes the storage.
 */
package app.ads3

import app.storageprovider.StorageProvider
import app.storageprovider.StorageType

internal suspend fun markConfigInitialized(owner: ModuleInitOwner) {
    val storage = StorageProvider.getStorage(StorageType.PRIVATE)
    storage.set("configuration.hasInitialized",
        true
    )
    storage.flush()
}
