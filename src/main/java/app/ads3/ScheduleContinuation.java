package app.ads3;

/**
 * Holds schedule state between resumes, including the delay in milliseconds.
 */
public final class ScheduleContinuation extends zq.c_2 {
    public final TaskScheduler host;
    public long delayMillis;
    public int labelBits;
    public Object result;

    public ScheduleContinuation(TaskScheduler taskScheduler, xq.c_2 continuation) {
        super(continuation);
        this.host = taskScheduler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resume and leaves the stored label intact.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.schedule(null, this);
    }
}
