package app.ads3;

import ads.config.Failure2;

/**
 * Holds show state between resumes: the holder, the placement, any failure and the start time.
 */
public final class ShowAdContinuation extends zq.c_2 {
    public final AdPresenter host;
    public AdStateHolder holder;
    public int labelBits;
    public String placement;
    public Object result;
    public Failure2 failure;
    public long startTime;

    public ShowAdContinuation(AdPresenter adPresenter, zq.c_2 continuation) {
        super(continuation);
        this.host = adPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark a resume. The low bits keep the label the host stored.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.show(null, null, null, null, null, this);
    }
}
