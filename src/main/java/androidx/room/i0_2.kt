/*
 * Implements a suspending function of CoroutineScope so it can stand in for such a lambda;
 * readOnly alone picks useReaderConnection or useWriterConnection, and block's result is returned.
 */
package androidx.room

import ads2.ConnectionAction
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs a connection action on a reader or writer connection of the database. */
class i0_2(
    @JvmField val db: RoomDatabase,
    @JvmField val block: ConnectionAction,
    @JvmField val completion: Continuation<*>?,
    @JvmField val readOnly: Boolean,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        if (readOnly) db.useReaderConnection(block) else db.useWriterConnection(block)
}
