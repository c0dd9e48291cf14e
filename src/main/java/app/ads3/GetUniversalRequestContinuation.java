/*
 * Holds three message ports, a diagnostic event request and the last result for
 * GetUniversalRequest.invoke. invokeSuspend re-enters invoke with this object after storing the
 * value.
 */
package app.ads3;

import ads.core.MessagePort;
import ads.proto.DiagnosticEventRequest;

public final class GetUniversalRequestContinuation extends zq.c_2 {
    public final GetUniversalRequest host;
    public int labelBits;
    public MessagePort first;
    public MessagePort second;
    public MessagePort third;
    public Object result;
    public DiagnosticEventRequest request;

    public GetUniversalRequestContinuation(GetUniversalRequest getUniversalRequest, zq.c_2 continuation) {
        super(continuation);
        this.host = getUniversalRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the highest bit. A label of 3 becomes 0x80000003.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.invoke(null, this);
    }
}
