/*
 * Process-wide singleton holding one shared event flow, created once at class load by
 * FlowBuilders.sharedFlow(0, 7).
 */
package ads;

import flows.EventFlow;
import flows.FlowBuilders;

public final class ChannelHolder {
    public static final EventFlow channel;
    public static final ChannelHolder instance;

    static {
        instance = new ChannelHolder();
        channel = FlowBuilders.sharedFlow(0, 7);
    }
}
