/*
 * Builder over a Dimensions message. Its two setters copy the instance on write, then store the
 * first value as height and the second as width.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class CounterBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public CounterBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final void setFirstValue(int value) {
        copyOnWrite();
        Dimensions.setHeight((Dimensions) this.instance, value);
    }

    public final void setSecondValue(int value) {
        copyOnWrite();
        Dimensions.setWidth((Dimensions) this.instance, value);
    }
}
