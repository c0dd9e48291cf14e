/*
 * Keeps only the provider name, fixed at construction and possibly null.
 */
package ads.core;

/**
 * A demand source chosen at run time, named by its provider.
 */
public final class DynamicDemandSourceData {
    public final String providerName;

    public DynamicDemandSourceData(String providerName) {
        this.providerName = providerName;
    }
}
