/*
 * Holds the DisplayEvents instance and the last result. On invokeSuspend it records the value and
 * calls that instance's emit again with itself.
 */
package app.ads3;

import app.storage.DisplayEvents;

public final class DisplayEventsCollectContinuation extends zq.c_2 {
    public final DisplayEvents flow;
    public int labelBits;
    public Object result;

    public DisplayEventsCollectContinuation(DisplayEvents flow, xq.c_2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE adds the top bit alone. A label of 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
