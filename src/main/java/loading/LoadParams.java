/*
 * An immutable pair of a one-flow flag and the untyped ad data for a single load.
 */
package loading;

/**
 * What one ad load was asked with: whether it runs in one flow, and the ad's data.
 */
public final class LoadParams {
    public final boolean oneFlow;
    public final Object adData;

    public LoadParams(boolean oneFlow, Object adData) {
        this.oneFlow = oneFlow;
        this.adData = adData;
    }
}
