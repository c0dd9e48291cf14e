/*
 * Acts as a flow collector in one of two modes, fixed by the constructor used, with state kept
 * between emissions in the Ref held in c. In mode 0 it compares each incoming version array with
 * the previous one stored in c and passes to d the set of table names whose entries differ. In
 * mode 1 it keeps the running Job in c, cancels and joins it, then launches a new child in scope e
 * that runs with f, d and the value. In mode 1 the previous job has finished before the next one
 * starts.
 */
package androidx.room

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// b == 0: emits the names of the tables whose version changed.
// b == 1: cancels the previous child job and starts a new one for each value.
class v0_2 : FlowCollector<Any?> {
    @JvmField val b: Int
    @JvmField val c: Ref.ObjectRef<Any?>
    @JvmField val e: Any?
    @JvmField val f: Any?
    @JvmField val d: FlowCollector<Any?>

    /**
     * Mode 1 constructor: c holds the current Job, e is the scope and f is the block's
     * transformer.
     */
    constructor(tableHolder: Ref.ObjectRef<Any?>, scope: CoroutineScope, transformer: wr.j_2, upstream: FlowCollector<Any?>) {
        b = 1
        this.c = tableHolder
        this.e = scope
        this.f = transformer
        this.d = upstream
    }

    /**
     * Mode 0 constructor: c holds the last version array, e is the table names and f maps each
     * name's position to its index in a version array.
     */
    constructor(tableHolder: Ref.ObjectRef<Any?>, upstream: FlowCollector<Any?>, tableNames: Array<String>, tableIds: IntArray) {
        b = 0
        this.c = tableHolder
        this.d = upstream
        this.e = tableNames
        this.f = tableIds
    }

    suspend fun b(versions: IntArray) {
        val ref = c
        val tableNames = e as Array<String>

        if (ref.element == null) {
            // First emission: every table counts as changed
            val allTables: Set<String> = tableNames.toSet()
            d.emit(allTables)
        } else {
            val tableIds = f as IntArray
            val changedTables = ArrayList<String>()
            for ((i, name) in tableNames.withIndex()) {
                // The table's slot in the version arrays comes from f, not from its position in e.
                val currentIds = checkNotNull(ref.element) as IntArray
                val id = tableIds[i]
                // For example, with stored versions [3, 5], new versions [3, 6] and table "b"
                // mapped to index 1, "b" is added because 5 differs from 6.
                if (currentIds[id] != versions[id]) {
                    changedTables.add(name)
                }
            }

            // No emission happens when nothing changed, so d only sees real changes after the
            // first emission.
            if (changedTables.isNotEmpty()) {
                d.emit(changedTables.toSet())
            }
        }
        // Stored after emitting in both branches, so the next call compares against these
        // versions.
        ref.element = versions
    }

    override suspend fun emit(value: Any?) {
        when (this.b) {
            0 -> this.b(value as IntArray)
            else -> {
                val ref = c
                val old = ref.element as Job?

                // 1. Cancel and join the previous collection job
                if (old != null) {
                    old.cancel(wr.k("Child of the scoped flow was cancelled"))
                    old.join()
                }

                // 2. Launch a new child coroutine; UNDISPATCHED starts it immediately
                val scope = e as CoroutineScope
                // The new Job is stored before emit returns, so the next value cancels exactly
                // this one.
                ref.element = scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = wr.h_2(f as wr.j_2, d, value, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }
    }
}
