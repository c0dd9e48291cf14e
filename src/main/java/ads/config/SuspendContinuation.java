/*
 * Continuation frame that holds a resume result, a state word and saved values. On resume, it
 * re-enters the owner's f with itself as the last argument.
 */
package ads.config;

import app.callbacks2.ResultMapper;
import com.google.android.gms.internal.ads.uu1;
import coroutines.Continuation2;
import response.Response;

public final class SuspendContinuation
extends Continuation2 {
    public Object result;
    public int state;
    public ResultMapper request;
    public Response response;
    public String tag;
    public final uu1 owner;

    public SuspendContinuation(uu1 continuationImpl, Continuation2 completion) {
        super(completion);
        this.owner = continuationImpl;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
    	result = outcome;
    	// Sets the sign bit while keeping the lower state bits.
    	state |= Integer.MIN_VALUE;
    	return owner.f(null, null, null, this);
    }
}
