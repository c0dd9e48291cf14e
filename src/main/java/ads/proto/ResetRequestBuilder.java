/*
 * Clears fields of a ResetRequest: each method calls copyOnWrite before the static clear so that a
 * previously built message keeps its values, and the three clears do not depend on one another, so
 * any order works.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ResetRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ResetRequestBuilder(GeneratedMessageLite message) {
        super(message);
    }

    public final void clearHistory() {
        copyOnWrite();
        ResetRequest.clearHistory((ResetRequest) this.instance);
    }

    public final void clearCounters() {
        copyOnWrite();
        ResetRequest.clearCounters((ResetRequest) this.instance);
    }

    public final void clearSnapshot() {
        copyOnWrite();
        ResetRequest.clearSnapshot((ResetRequest) this.instance);
    }
}
