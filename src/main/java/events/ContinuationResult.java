/*
 * The constructor makes no check, so value may be null.
 */
package events;

/** The value a suspended step resumed with. */
public final class ContinuationResult {
    public final Object value;

    public ContinuationResult(Object value) {
        this.value = value;
    }
}
