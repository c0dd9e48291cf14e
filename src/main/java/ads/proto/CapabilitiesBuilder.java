/*
 * Builder that edits a PlatformSpecific message, storing a CapabilityList through
 * PlatformSpecific.setAndroid once copyOnWrite has detached the instance.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CapabilitiesBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CapabilitiesBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setCapabilities(CapabilityList capabilityList) {
        // Detaches shared state first so that messages already built stay unchanged.
        copyOnWrite();
        PlatformSpecific.setAndroid((PlatformSpecific) this.instance, capabilityList);
    }
}
