/*
 * Edits a ClientInfo message one field at a time. Every setter and clear calls copyOnWrite first,
 * so the builder holds its own mutable copy before the static ClientInfo helper changes it.
 * Neither the default instance nor a message already built from this builder is changed. getConfig
 * only reads, so it skips the copy.
 */
package ads.proto;

public final class ConfigBuilder extends com.google.protobuf.GeneratedMessageLite.Builder implements com.google.protobuf.MessageLiteOrBuilder {
    public final CloseableCallback getConfig() {
        // Reads straight from the current instance, so the result reflects every mutator called on
        // this builder so far.
        return ((ClientInfo) instance).getConfig();
    }

    public final void setAppId(String appId) {
        copyOnWrite();
        ClientInfo.setAppId((ClientInfo) instance, appId);
    }

    public final void setApiKey(String apiKey) {
        copyOnWrite();
        ClientInfo.setApiKey((ClientInfo) instance, apiKey);
    }

    public final void setHost(String host) {
        copyOnWrite();
        ClientInfo.setHost((ClientInfo) instance, host);
    }

    public final void setDebugEnabled(boolean debugEnabled) {
        copyOnWrite();
        ClientInfo.setDebugEnabled((ClientInfo) instance, debugEnabled);
    }

    public final void setPath(String path) {
        copyOnWrite();
        ClientInfo.setPath((ClientInfo) instance, path);
    }

    public final void setOptions(CloseableCallback options) {
        copyOnWrite();
        ClientInfo.setOptions((ClientInfo) instance, options);
    }

    public final void setLabel(String label) {
        copyOnWrite();
        ClientInfo.setLabel((ClientInfo) instance, label);
    }

    public final void setScope(String scope) {
        copyOnWrite();
        ClientInfo.setScope((ClientInfo) instance, scope);
    }

    /**
     * Clears also go through copyOnWrite; without it the reset could hit a message that is shared.
     */
    public final void clearOptions() {
        copyOnWrite();
        ClientInfo.clearOptions((ClientInfo) instance);
    }

    public final void setUserId(String userId) {
        copyOnWrite();
        ClientInfo.setUserId((ClientInfo) instance, userId);
    }

    public final void clearEndpoint() {
        copyOnWrite();
        ClientInfo.clearEndpoint((ClientInfo) instance);
    }

    public final void setSource(String source) {
        copyOnWrite();
        ClientInfo.setSource((ClientInfo) instance, source);
    }

    public final void clearLabel() {
        copyOnWrite();
        ClientInfo.clearLabel((ClientInfo) instance);
    }

    public final void clearScope() {
        copyOnWrite();
        ClientInfo.clearScope((ClientInfo) instance);
    }

    public final void setEnabledFlag(boolean enabledFlag) {
        copyOnWrite();
        ClientInfo.setEnabledFlag((ClientInfo) instance, enabledFlag);
    }

    /**
     * The message given here must be ClientInfo's default instance. Each method casts instance to
     * ClientInfo and would throw ClassCastException for any other type.
     */
    public ConfigBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
