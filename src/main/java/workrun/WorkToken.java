/*
 * Defines no equals or hashCode, so two tokens with the same spec id count as separate starts.
 */
package workrun;

/** Marks one start of the work with the given spec id. */
public final class WorkToken {
    public final String workSpecId;

    public WorkToken(String workSpecId) {
        this.workSpecId = workSpecId;
    }
}
