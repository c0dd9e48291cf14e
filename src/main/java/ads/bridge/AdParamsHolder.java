/*
 * Immutable wrapper around an untyped parameters object returned from a batch evaluation.
 */
package ads.bridge;

/**
 * Result of a batch evaluation that carries ad parameters.
 */
public class AdParamsHolder {
    public final Object params;

    public AdParamsHolder(Object params) {
        this.params = params;
    }
}
