/*
 * An immutable record of one instance event: its type, the instance id, the provider and a JSON
 * object of extra details. The details object is stored by reference, so later changes to it show
 * through here.
 */
package ads.core;

import org.json.JSONObject;

/**
 * An instance event with its instance id, provider and details.
 */
public final class InstanceEventRecord {
    public final InstanceEventType eventType;
    public final String instanceId;
    public final ProviderId provider;
    public final JSONObject details;

    public InstanceEventRecord(InstanceEventType eventType, String instanceId, ProviderId provider, JSONObject details) {
        this.eventType = eventType;
        this.instanceId = instanceId;
        this.provider = provider;
        this.details = details;
    }
}
