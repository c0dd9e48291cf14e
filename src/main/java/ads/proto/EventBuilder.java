/*
 * Fills in an AdEvent message. Each setter calls copyOnWrite and then passes the builder's current
 * instance and the value to the matching static AdEvent setter. The change lands on a copy owned
 * by this builder, not on the default instance or a message already built.
 */
package ads.proto;

public final class EventBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public final void setSession(AddContinuation session) {
        copyOnWrite();
        AdEvent.setSession((AdEvent) instance, session);
    }

    public final void setClientInfo(com.google.protobuf.ByteString clientInfo) {
        copyOnWrite();
        AdEvent.setClientInfo((AdEvent) instance, clientInfo);
    }

    public final void setDevice(CampaignState device) {
        copyOnWrite();
        AdEvent.setDevice((AdEvent) instance, device);
    }

    public final void setMetrics(DeviceInfo3 metrics) {
        copyOnWrite();
        AdEvent.setMetrics((AdEvent) instance, metrics);
    }

    public final void setExtras(com.google.protobuf.ByteString extras) {
        copyOnWrite();
        AdEvent.setExtras((AdEvent) instance, extras);
    }

    public final void setAttributes(EventType attributes) {
        copyOnWrite();
        AdEvent.setAttributes((AdEvent) instance, attributes);
    }

    /**
     * The timestamp is taken as a ByteString rather than a number, so the caller supplies it
     * already encoded as bytes.
     */
    public final void setTimestamp(com.google.protobuf.ByteString timestamp) {
        copyOnWrite();
        AdEvent.setTimestamp((AdEvent) instance, timestamp);
    }

    public final void setContext(Metrics context) {
        copyOnWrite();
        AdEvent.setContext((AdEvent) instance, context);
    }

    /**
     * This builder does no null check of its own before calling AdEvent.setEventName.
     */
    public final void setEventName(String eventName) {
        copyOnWrite();
        AdEvent.setEventName((AdEvent) instance, eventName);
    }

    public final void setPayload(StaticDeviceInfo payload) {
        copyOnWrite();
        AdEvent.setPayload((AdEvent) instance, payload);
    }

    public final void setBytes(com.google.protobuf.ByteString bytes) {
        copyOnWrite();
        AdEvent.setBytes((AdEvent) instance, bytes);
    }

    /**
     * Must be AdEvent's default instance, because each setter casts instance to AdEvent.
     */
    public EventBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
