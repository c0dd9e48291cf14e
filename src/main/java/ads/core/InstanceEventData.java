/*
 * An immutable bundle of one instance event together with the instance's id, name, sub-provider,
 * provider and type, all set once in the constructor.
 */
package ads.core;

/**
 * A reported instance event with the instance fields it names.
 */
public final class InstanceEventData {
    public final InstanceEventType eventType;
    public final String instanceId;
    public final String instanceName;
    public final String subProviderId;
    public final ProviderId provider;
    public final String instanceType;

    /**
     * No argument is checked, so any field may be null.
     */
    public InstanceEventData(InstanceEventType eventType, String instanceId, String instanceName, String subProviderId, ProviderId provider, String instanceType) {
        this.eventType = eventType;
        this.instanceId = instanceId;
        this.instanceName = instanceName;
        this.subProviderId = subProviderId;
        this.provider = provider;
        this.instanceType = instanceType;
    }
}
