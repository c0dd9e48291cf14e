package app.coroutine;

import kotlin.coroutines.CoroutineContext;

public final class ThrowOnFailureContextContinuation extends zq.c_2 {
	@Override
	public final Object invokeSuspend(Object result) {
	  rd.a_2.s(result);
	  return result;
	}
	
	public ThrowOnFailureContextContinuation(CoroutineContext coroutineContext, xq.c_2 completion) {
	  // Both the context and the completion go straight to the superclass.
	  super(coroutineContext, completion);
	}
}
