/*
 * Holds one EventFlow created by FlowUtils.create with arguments 0 and 64 and the DROP_OLDEST
 * buffer policy.
 */
package ads.internal;

import app.channels.BufferPolicy;
import app.flow.EventFlow;
import app.flow.FlowUtils;

public final class EventChannelHolderA {
    public final EventFlow eventChannel = FlowUtils.create(0, 64, BufferPolicy.DROP_OLDEST);
}
