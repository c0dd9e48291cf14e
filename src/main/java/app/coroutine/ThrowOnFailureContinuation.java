/*
 * Restricted continuation with no context of its own: a failed result is rethrown, and any other
 * result is returned unchanged.
 */
package app.coroutine;

public final class ThrowOnFailureContinuation extends kotlin.coroutines.jvm.internal.RestrictedContinuationImpl {
	@Override
	public final Object invokeSuspend(Object result) {
	  kotlin.ResultKt.throwOnFailure(result);
	  return result;
	}
	
	public ThrowOnFailureContinuation(kotlin.coroutines.Continuation continuation2) {
	  super(continuation2);
	}
}
