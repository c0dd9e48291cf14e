/*
 * Protobuf-lite builder whose constructor hands the given message to the library base class, which
 * stores and edits it.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DeviceEventBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public DeviceEventBuilder(GeneratedMessageLite i0_2Var) {
        super(i0_2Var);
    }
}
