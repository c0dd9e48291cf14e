package ads.core;

/**
 * The auction pricing rules of one ad unit's configuration.
 */
public final class PricingPolicy {
}
