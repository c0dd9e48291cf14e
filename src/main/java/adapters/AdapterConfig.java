/*
 * Immutable holder of the ad source name that an adapter reports in its events.
 */
package adapters;

/** Configuration of one mediation adapter. */
public final class AdapterConfig {
    public final String adSourceNameForEvents;

    public AdapterConfig(String adSourceNameForEvents) {
        this.adSourceNameForEvents = adSourceNameForEvents;
    }
}
