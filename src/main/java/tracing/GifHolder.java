/*
 * Immutable wrapper around one WorkSpecId, kept in the per-work token sets of ForegroundTracker.
 */
package tracing;

import work.WorkSpecId;

/** A unit of scheduled background work, by its id. */
public final class GifHolder {
    public final WorkSpecId id;

    public GifHolder(WorkSpecId id) {
        this.id = id;
    }
}
