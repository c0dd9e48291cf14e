/*
 * Keeps the state of RequestAssembler.assemble between its steps. That state is three protobuf
 * messages, four plain objects, the label bits and the last result handed back. invokeSuspend
 * hands the object back into assemble.
 */
package app.ads3;

import ads.proto.ProtoMessage;

public final class AssembleContinuation extends zq.c_2 {
    public final RequestAssembler host;
    public int labelBits;
    public ProtoMessage messageA;
    public ProtoMessage messageB;
    public ProtoMessage messageC;
    public Object result;
    public Object input;
    public Object first;
    public Object second;
    public Object third;

    public AssembleContinuation(RequestAssembler requestAssembler, zq.c_2 continuation) {
        super(continuation);
        this.host = requestAssembler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE keeps the low label bits and sets only the top bit. For
        // example, a label of 1 becomes 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.host.assemble(null, null, null, null, this);
    }
}
