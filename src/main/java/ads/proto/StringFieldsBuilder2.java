/*
 * Builder over a DeviceIdentifiers message with two string fields and two ByteString fields.
 * Getters read the current instance directly, while every setter first calls copyOnWrite and then
 * passes the value to the matching static DeviceIdentifiers setter.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class StringFieldsBuilder2 extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public StringFieldsBuilder2(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final String getFirstString() {
        // Reads without copying, so the result reflects every setter called on this builder so
        // far.
        return ((DeviceIdentifiers) this.instance).getAppsetId();
    }

    public final String getSecondString() {
        return ((DeviceIdentifiers) this.instance).getFid();
    }

    public final void setFirstBytes(com.google.protobuf.ByteString bytes) {
        // ByteString values are immutable, so the caller cannot change them after passing them in.
        copyOnWrite();
        DeviceIdentifiers.setAdvertisingId((DeviceIdentifiers) this.instance, bytes);
    }

    public final void setFirstString(String value) {
        copyOnWrite();
        DeviceIdentifiers.setAppsetId((DeviceIdentifiers) this.instance, value);
    }

    public final void setSecondString(String value) {
        copyOnWrite();
        DeviceIdentifiers.setFid((DeviceIdentifiers) this.instance, value);
    }

    public final void setSecondBytes(com.google.protobuf.ByteString bytes) {
        copyOnWrite();
        DeviceIdentifiers.setOpenAdvertisingTrackingId((DeviceIdentifiers) this.instance, bytes);
    }
}
