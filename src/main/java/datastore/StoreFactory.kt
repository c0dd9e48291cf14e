/*
 * Replaces a null migrations list with an empty one. Without JvmOverloads, Java callers must pass
 * every argument.
 */
package datastore

import java.io.File
import kotlinx.coroutines.CoroutineScope

object StoreFactory {
    @JvmStatic
    fun create(
        serializer: Any,
        corruptionHandler: Any? = null,
        migrations: List<Any?>? = null,
        scope: CoroutineScope,
        produceFile: () -> File,
    ): Store = Store(serializer, corruptionHandler, migrations ?: emptyList<Any?>(), scope, produceFile)
}
