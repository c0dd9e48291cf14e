/*
 * Builds ResourceInfo messages using the protobuf lite builder pattern. Each mutator calls
 * copyOnWrite to get a private mutable copy of the wrapped ResourceInfo. It then forwards to a
 * static ResourceInfo setter or to the instance's mutable attributes map. The two read methods
 * query the current instance directly without copying.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.ByteString;

import java.util.Collections;
import java.util.Map;

public final class ResourceInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ResourceInfoBuilder(GeneratedMessageLite generatedMessage) {
        super(generatedMessage);
    }

    /**
     * Wraps the attributes in an unmodifiable view, so callers have to change them through
     * putAllAttributes, which copies first.
     */
    public final Map getAttributes() {
        return Collections.unmodifiableMap(((ResourceInfo) this.instance).getAttributes());
    }

    /**
     * Reads without copyOnWrite because nothing changes. The name reflects whatever the builder
     * holds now, including values from earlier setter calls.
     */
    public final String getName() {
        return ((ResourceInfo) this.instance).getName();
    }

    /**
     * Merges the given entries into the existing attributes instead of replacing the whole map.
     * When a key is already present, it takes the value from map, following Map.putAll.
     */
    public final void putAllAttributes(Map map) {
        copyOnWrite();
        ResourceInfo.getMutableAttributes((ResourceInfo) this.instance).putAll(map);
    }

    public final void setConfig(Config config) {
        copyOnWrite();
        ResourceInfo.setConfig((ResourceInfo) this.instance, config);
    }

    public final void setPolicy(Policy policy) {
        copyOnWrite();
        ResourceInfo.setPolicy((ResourceInfo) this.instance, policy);
    }

    public final void setSource(Source source) {
        copyOnWrite();
        ResourceInfo.setSource((ResourceInfo) this.instance, source);
    }

    public final void setOrigin(Origin origin) {
        copyOnWrite();
        ResourceInfo.setOrigin((ResourceInfo) this.instance, origin);
    }

    public final void setStartTime(StartTime startTime) {
        copyOnWrite();
        ResourceInfo.setStartTime((ResourceInfo) this.instance, startTime);
    }

    public final void setPath(String str) {
        copyOnWrite();
        ResourceInfo.setPath((ResourceInfo) this.instance, str);
    }

    public final void setBytes(ByteString byteString) {
        copyOnWrite();
        ResourceInfo.setBytes((ResourceInfo) this.instance, byteString);
    }

    public final void setKey(String str) {
        copyOnWrite();
        ResourceInfo.setKey((ResourceInfo) this.instance, str);
    }

    public final void setDetails(Details details) {
        copyOnWrite();
        ResourceInfo.setDetails((ResourceInfo) this.instance, details);
    }

    public final void setTitle(String str) {
        copyOnWrite();
        ResourceInfo.setTitle((ResourceInfo) this.instance, str);
    }

    /**
     * Unlike the setters, this takes no value. It resets the options on the copied instance
     * through ResourceInfo.clearOptions.
     */
    public final void clearOptions() {
        copyOnWrite();
        ResourceInfo.clearOptions((ResourceInfo) this.instance);
    }

    public final void setRequest(Request request) {
        copyOnWrite();
        ResourceInfo.setRequest((ResourceInfo) this.instance, request);
    }

    public final void setResult(Result result) {
        copyOnWrite();
        ResourceInfo.setResult((ResourceInfo) this.instance, result);
    }

    public final void setPayload(ByteString byteSequence) {
        copyOnWrite();
        ResourceInfo.setPayload((ResourceInfo) this.instance, byteSequence);
    }

    public final void setCount(int i) {
        copyOnWrite();
        ResourceInfo.setCount((ResourceInfo) this.instance, i);
    }
}
