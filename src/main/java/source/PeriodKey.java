/*
 * Holds the uid of a period, fixed at construction, and the class is open to subclassing.
 */
package source;

/** Identifies the period of a media source that a load event belongs to. */
public class PeriodKey {
    public final Object uid;

    public PeriodKey(Object uid) {
        this.uid = uid;
    }
}
