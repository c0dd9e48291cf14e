/*
 * One static slot; setting it again replaces the earlier adapter.
 */
package ads.core;

/** Holds the SDK's mediation adapter once one is set; null until then. */
public final class AdapterHolder {
    public static AdAdapter adapter;

    private AdapterHolder() {}
}
