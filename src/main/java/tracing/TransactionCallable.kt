/*
 * Runs two queries on the tracker's database with the same id. The first appends every matching
 * tag to the caller's list. The second builds a WorkSpec from the first row, using only the worker
 * class name and the generation.
 */
package tracing

import java.util.concurrent.Callable
import workspec.WorkSpec

/**
 * Kind 0: reads the tags of one work spec into tags and answers the work spec, or null when the
 * work database does not hold it. Run inside a database transaction.
 */
class TransactionCallable(
    @JvmField val kind: Int,
    @JvmField val tracker: ForegroundTracker,
    @JvmField val tags: MutableList<Any?>,
    @JvmField val id: String,
) : Callable<WorkSpec?> {
    override fun call(): WorkSpec? {
        val database = tracker.database
        database.query("SELECT tag FROM WorkTag WHERE work_spec_id=?", arrayOf<Any?>(id)).use { cursor ->
            while (cursor.moveToNext()) {
                // Tags are appended rather than replacing what the list already holds, and they
                // are added even when the spec row below turns out to be missing.
                tags.add(cursor.getString(0))
            }
        }
        database.query("SELECT worker_class_name, generation FROM WorkSpec WHERE id=?", arrayOf<Any?>(id)).use { cursor ->
            if (!cursor.moveToFirst()) {
                // When no row matches, the result is null; use still closes the cursor.
                return null
            }
            return WorkSpec(id = id, workerClassName = cursor.getString(0), generation = cursor.getInt(1))
        }
    }
}
