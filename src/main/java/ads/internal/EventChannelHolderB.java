/*
 * eventFlow wraps eventChannel, so eventChannel must stay declared first: field initializers run
 * in order, and swapping them would pass null.
 */
package ads.internal;

import app.channels.BufferPolicy;
import app.flow.DisplayErrorEvent;
import app.flow.EventFlow;
import app.flow.FlowUtils;

public final class EventChannelHolderB {
    public final EventFlow eventChannel = FlowUtils.create(10, 10, BufferPolicy.DROP_OLDEST);
    public final DisplayErrorEvent eventFlow = new DisplayErrorEvent(eventChannel);
}
