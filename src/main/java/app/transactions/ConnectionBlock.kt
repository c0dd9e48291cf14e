/*
 * A suspend function object over a Transactor that only calls block with it and returns its
 * result; db, completion and readOnly are held for callers and not used here.
 */
package app.transactions

import ads2.ConnectionAction
import androidx.room.RoomDatabase
import androidx.room.Transactor
import kotlin.coroutines.Continuation

/** Runs a connection action on the connection that the database hands out. */
class ConnectionBlock(
    @JvmField val db: RoomDatabase,
    @JvmField val block: ConnectionAction,
    @JvmField val completion: Continuation<*>?,
    @JvmField val readOnly: Boolean,
) : suspend (Transactor) -> Any? {
    override suspend fun invoke(transactor: Transactor): Any? = block(transactor)
}
