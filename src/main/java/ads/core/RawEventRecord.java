/*
 * An immutable record with the same four fields as InstanceEventRecord: event type, instance id,
 * provider, and a details object stored by reference.
 */
package ads.core;

import org.json.JSONObject;

/**
 * An instance event as first recorded, before it is mapped to an InstanceEventRecord.
 */
public final class RawEventRecord {
    public final InstanceEventType eventType;
    public final String instanceId;
    public final ProviderId provider;
    public final JSONObject details;

    public RawEventRecord(InstanceEventType eventType, String instanceId, ProviderId provider, JSONObject details) {
        this.eventType = eventType;
        this.instanceId = instanceId;
        this.provider = provider;
        this.details = details;
    }
}
