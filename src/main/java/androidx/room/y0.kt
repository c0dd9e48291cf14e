/*
 * Runs one of three suspend bodies against e1_2 C, selected by z. Mode 1 runs mode 0 through
 * q0_2.a with IMMEDIATE and turns an SQLException or a true connection.b() into an empty set. Mode
 * 2 reads C.h's pending flag and counts under its ReentrantLock and builds per-table ADD, REMOVE
 * or NO_OP operations. It then applies them through d1_2 in an IMMEDIATE call, outside the lock.
 */
package androidx.room

import android.database.SQLException
import java.util.concurrent.locks.ReentrantLock

// z selects the body: 0 checks the tables, 1 does so inside a transaction,
// 2 applies changed observer states inside a transaction.
class y0(
    @JvmField val C: e1_2,
    @JvmField val z: Int
) : suspend (Any?) -> Any? {

    override suspend fun invoke(p1: Any?): Any? {
        when (z) {
            0 -> {
                return e1_2.a(C, p1 as i4.o_2)
            }
            1 -> {
                val connection = p1 as q0_2
                // When connection.b() is true, no table check is run and nothing counts as
                // changed.
                if (connection.b()) {
                    return emptySet<Any?>()
                }
                return try {
                    connection.a(p0_2.IMMEDIATE, y0(C, 0)) as Set<*>
                } catch (e: SQLException) {
                    // A failed check reports no changed tables instead of propagating the
                    // exception.
                    emptySet<Any?>()
                }
            }
            else -> {
                val connection = p1 as q0_2
                if (connection.b()) {
                    return Unit
                }
                val h = C.h
                val tableIds = h.e as LongArray
                val lock = h.d as ReentrantLock

                // The flag and both arrays are read and updated only while the lock is held; the
                // lock is released before any database work starts.
                lock.lock()
                val operations: Array<u_2?>? = try {
                    if (!h.c) {
                        null
                    } else {
                        // The flag is cleared whether or not any table's state turns out to
                        // differ.
                        h.c = false
                        val tableCount = tableIds.size
                        val newState = arrayOfNulls<u_2>(tableCount)
                        var invalidationDetected = false
                        for (i in 0..<tableCount) {
                            // A table counts as observed when its count in h.e is above zero.
                            val isObserved = tableIds[i] > 0L
                            val observedTableIds = h.f as BooleanArray
                            val operation: u_2
                            if (isObserved != observedTableIds[i]) {
                                observedTableIds[i] = isObserved
                                // For example, a count of 2 with a recorded false gives ADD and
                                // records true; a count of 0 with a recorded true gives REMOVE.
                                operation = if (isObserved) u_2.ADD else u_2.REMOVE
                                invalidationDetected = true
                            } else {
                                operation = u_2.NO_OP
                            }
                            newState[i] = operation
                        }
                        // null means nothing to apply, which skips the database call below.
                        if (invalidationDetected) newState else null
                    }
                } finally {
                    lock.unlock()
                }

                if (operations != null) {
                    connection.a(p0_2.IMMEDIATE, d1_2(operations, C, connection, null))
                }
                return Unit
            }
        }
    }
}
