/*
 * Immutable holder; value is fixed at construction and may be null.
 */
package ads.bridge;

/**
 * Result of a batch evaluation that succeeded, with its value.
 */
public class ResultSuccess {
    public final Object value;

    public ResultSuccess(Object value) {
        this.value = value;
    }
}
