/*
 * Loads the file store's current file by running a FileLoadAction, as the block, on the store
 * loader's dispatcher. The action receives the request name, both integer values and the callback.
 */
package app.ads3

import ads.internal.FileLoadAction
import ads.internal.FileStore
import hr.AdScope
import kotlinx.coroutines.withContext
import org.json.JSONArray

class CachedFileLoader(
    private val host: CacheFile,
    private val requestName: String,
    private val payloadArray: JSONArray,
    private val firstValue: Int,
    private val secondValue: Int,
    private val callback: AdScope,
) {
    suspend fun load(): Any? {
        val fileStore = host.fileStore
        // When there is no current file, the store's empty result comes back at once, with no
        // dispatcher switch and no load action.
        val file = fileStore.currentFile()
            ?: return FileStore.emptyResult()

        // Run the load action on the store's loader dispatcher.
        return withContext(
            fileStore.loader.dispatcher,
            FileLoadAction(
                fileStore,
                requestName,
                file,
                firstValue,
                secondValue,
                callback,
            ),
        )
    }
}
