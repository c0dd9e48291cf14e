/*
 * Produces a Bundle of saved state. Kind 0 delegates to the activity. Any other kind writes a
 * StateHandle's flow values and provider states into its contents, then copies those contents key
 * by key into the bundle.
 */
package androidx.activity

import android.os.Bundle

import androidx.core.os.bundleOf

import flow.ValueFlow
import savedstate.StateSaver
import state.StateHandle

class BundleSaver(val kind: Int, val payload: Any?) : StateSaver {
    override fun saveState(): Bundle {
        return when (kind) {
            0 -> ComponentActivity.m(payload as ComponentActivity)
            else -> {
                val builder = payload as StateHandle
                // Flow values and provider states must be written before contents is read below,
                // or the bundle would miss them; toMap iterates a copy of each map while set
                // writes.
                for (entry in builder.flows.toMap().entries) {
                    builder.set(entry.key as String, (entry.value as ValueFlow<*>).value)
                }
                for (entry in builder.providers.toMap().entries) {
                    builder.set(entry.key as String, (entry.value as StateSaver).saveState())
                }
                val contents = builder.contents
                // Empty contents give an empty bundle.
                val pairs: Array<Pair<String, Any?>> = if (contents.isEmpty()) {
                    emptyArray()
                } else {
                    val list = ArrayList<Pair<String, Any?>>(contents.size)
                    for (entry in contents.entries) {
                        list.add((entry.key as String) to entry.value)
                    }
                    list.toTypedArray()
                }
                bundleOf(*pairs)
            }
        }
    }
}
