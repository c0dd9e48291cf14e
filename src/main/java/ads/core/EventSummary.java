/*
 * Fixed at construction; details is the caller's JSONObject itself, so later edits to it show
 * through.
 */
package ads.core;

import org.json.JSONObject;

/**
 * An instance event without its instance id: type, provider and details.
 */
public final class EventSummary {
    public final InstanceEventType eventType;
    public final ProviderId provider;
    public final JSONObject details;

    public EventSummary(InstanceEventType eventType, ProviderId provider, JSONObject details) {
        this.eventType = eventType;
        this.provider = provider;
        this.details = details;
    }
}
