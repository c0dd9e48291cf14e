/*
 * A suspend function object that hands block to Room's performSuspending with the read-only and
 * transaction flags, and ignores its scope argument.
 */
package app.transactions

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs a block on a connection of the database, in a transaction when asked. */
class TransactionBlock(
    @JvmField val db: RoomDatabase,
    @JvmField val block: Function1<*, *>,
    @JvmField val completion: Continuation<*>?,
    @JvmField val inTransaction: Boolean,
    @JvmField val isReadOnly: Boolean,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The cast is unchecked, so block must accept a SQLiteConnection, or the call fails with
     * ClassCastException when it runs.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? =
        performSuspending(db, isReadOnly, inTransaction, block as (SQLiteConnection) -> Any?)
}
