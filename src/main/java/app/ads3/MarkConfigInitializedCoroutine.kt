package app.ads3

import app.storage.StorageProvider
import app.storage.StorageType

internal suspend fun markConfigInitialized(owner: ModuleInitOwner) {
    val storage = StorageProvider.getStorage(StorageType.PRIVATE)
    storage.set("configuration.hasInitialized",
        true
    )
    // Flushed so the flag is written to storage and not only held in memory.
    storage.flush()
}
