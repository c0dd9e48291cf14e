/*
 * Stores a timestamp and the last result for TimeSource.currentTime, which invokeSuspend calls
 * again with this object.
 */
package app.ads3;

public final class CurrentTimeContinuation extends zq.c_2 {
    public final TimeSource host;
    public int labelBits;
    public Object result;
    public long timestamp;

    public CurrentTimeContinuation(TimeSource timeSource, zq.c_2 continuation) {
        super(continuation);
        this.host = timeSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added. A label of 1 ends up as 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.currentTime(this);
    }
}
