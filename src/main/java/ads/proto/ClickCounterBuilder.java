/*
 * Builder for ClickCounter that offers only clear operations. Each one calls copyOnWrite so the
 * builder owns a private instance, then passes it to the matching static ClickCounter clear
 * method.
 */
package ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ClickCounterBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void clearDuration() {
        // Without this step, clearing could alter a message already returned by build().
        copyOnWrite();
        ClickCounter.clearDuration((ClickCounter) this.instance);
    }

    public final void clearCount() {
        copyOnWrite();
        ClickCounter.clearCount((ClickCounter) this.instance);
    }

    public final void clearLabel() {
        copyOnWrite();
        ClickCounter.clearLabel((ClickCounter) this.instance);
    }

    public final void clearFlags() {
        copyOnWrite();
        ClickCounter.clearFlags((ClickCounter) this.instance);
    }

    public ClickCounterBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
