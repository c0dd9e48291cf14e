/*
 * A value key made of a spec id and a generation. Two instances are equal only when both fields
 * match, so generations 0 and 1 of the same spec are different keys.
 */
package work;

import java.util.Objects;

/**
 * Identifies one generation of a piece of work.
 */
public final class WorkSpecId {
    public final String workSpecId;
    public final int generation;

    public WorkSpecId(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WorkSpecId && ((WorkSpecId) o).workSpecId.equals(workSpecId)
                && ((WorkSpecId) o).generation == generation;
    }

    @Override
    public int hashCode() {
        // Hashes both fields, consistently with equals, so instances work as HashMap or HashSet
        // keys.
        return Objects.hash(workSpecId, generation);
    }
}
