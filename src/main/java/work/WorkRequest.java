/*
 * Bundles an id, a spec and a tag set fixed at construction. The tag set is kept as passed, so
 * later changes by the caller show through.
 */
package work;

import java.util.Set;
import java.util.UUID;

import workspec.WorkSpec;

/** A built work request: its id, spec and tags. */
public final class WorkRequest {
    public final UUID id;
    public final WorkSpec workSpec;
    public final Set<String> tags;

    public WorkRequest(UUID id, WorkSpec workSpec, Set<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
