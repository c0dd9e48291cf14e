/*
 * Builder whose clearPayload empties the payload of its working ClearMessage through that
 * message's static helper.
 */
package ads.proto;

public final class ClearBuilder extends
    com.google.protobuf.GeneratedMessageLite.Builder implements
    com.google.protobuf.MessageLiteOrBuilder {
    public ClearBuilder(com.google.protobuf.GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }

    public final void clearPayload() {
        // Runs before the instance is read, as the lite builder contract requires for any
        // mutation.
        copyOnWrite();
        ClearMessage.clearPayload((ClearMessage) this.instance);
    }

}
