/*
 * Callers pass untyped provider settings, an untyped adapter config and a rewarded flag.
 */
package adapters;

/**
 * Builds the mediation adapter that a provider's settings name; null when none can be made.
 */
public interface AdapterFactory {
    Object createAdapter(Object providerSettings, Object adapterConfig, boolean rewarded);
}
