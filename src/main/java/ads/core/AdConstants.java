package ads.core;

public abstract class AdConstants {
    /**
     * Assigned in the static block, so it is not a compile-time constant and callers do not inline
     * it.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field makes sure AdapterHolder is initialized.
        AdAdapter adAdapter = AdapterHolder.adapter;
    }
}
