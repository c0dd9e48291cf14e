/*
 * Immutable; the one flag is fixed at construction and read by whoever receives these parameters.
 */
package trackselection;

/**
 * Constraints that track selection applies.
 */
public class SelectionParameters {
    public final boolean exceedRendererCapabilitiesIfNecessary;

    public SelectionParameters(boolean exceedRendererCapabilitiesIfNecessary) {
        this.exceedRendererCapabilitiesIfNecessary = exceedRendererCapabilitiesIfNecessary;
    }
}
