package app.coroutine;

public final class ThrowOnFailureContinuation extends zq.g_2 {
	@Override
	public final Object invokeSuspend(Object result) {
	  rd.a_2.s(result);
	  // The result is returned unchanged after the call above.
	  return result;
	}
	
	public ThrowOnFailureContinuation(xq.c_2 continuation2) {
	  super(continuation2);
	}
}
