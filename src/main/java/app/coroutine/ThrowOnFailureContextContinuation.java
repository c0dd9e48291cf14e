/*
 * Resumes a coroutine step with an explicit coroutine context: a failed result is rethrown, and
 * any other result is returned unchanged.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

public final class ThrowOnFailureContextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	@Override
	public final Object invokeSuspend(Object result) {
	  kotlin.ResultKt.throwOnFailure(result);
	  return result;
	}
	
	public ThrowOnFailureContextContinuation(CoroutineContext coroutineContext, kotlin.coroutines.Continuation completion) {
	  super(completion, coroutineContext);
	}
}
