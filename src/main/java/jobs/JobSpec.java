/*
 * Immutable description of background work: an id and two constraint flags; toString shows only
 * the id.
 */
package jobs;

/** A piece of background work by id, with the constraints it waits for. */
public final class JobSpec {
    public final String id;
    public final boolean requiresNetwork;
    public final boolean requiresCharging;

    public JobSpec(String id, boolean requiresNetwork, boolean requiresCharging) {
        this.id = id;
        this.requiresNetwork = requiresNetwork;
        this.requiresCharging = requiresCharging;
    }

    @Override
    public String toString() {
        // An id of sync prints as {JobSpec: sync}.
        return "{JobSpec: " + id + "}";
    }
}
