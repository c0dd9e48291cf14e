/*
 * Builder over an ErrorResponse whose clearEnabled copies the instance on write, then calls
 * ErrorResponse.setDefaultErrorText on it.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ResetBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ResetBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void clearEnabled() {
        copyOnWrite();
        ErrorResponse.setDefaultErrorText((ErrorResponse) this.instance);
    }
}
