/*
 * An immutable description of one ad instance. Its bidding flag decides the type string that
 * instanceType reports.
 */
package ads.core;

/**
 * One ad instance of a network: its id, settings, provider and type.
 */
public final class InstanceInfo {
    public final String instanceId;
    public final InstanceSettings settings;
    public final ProviderId provider;
    public final boolean bidding;

    public InstanceInfo(String instanceId, InstanceSettings settings, ProviderId provider, boolean bidding) {
        this.instanceId = instanceId;
        this.settings = settings;
        this.provider = provider;
        this.bidding = bidding;
    }

    /**
     * true gives "bidding" and false gives "nonBidding".
     */
    public String instanceType() {
        return bidding ? "bidding" : "nonBidding";
    }
}
